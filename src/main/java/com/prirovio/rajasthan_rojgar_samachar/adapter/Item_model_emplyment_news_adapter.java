/*
 * Displays employment-news documents from a Firestore query. Each row shows a title and a creation
 * date from the model, in the item_model_employment_news layout. onCreateViewHolder builds rows
 * through inflateViewHolder, and onBindViewHolder passes each converted model on to bindItem. The
 * inner ViewHolder reports row taps to the adapter's listener, with the row's DocumentSnapshot and
 * position.
 */
package com.prirovio.rajasthan_rojgar_samachar.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_employment_news;

public class Item_model_emplyment_news_adapter extends FirestoreRecyclerAdapter<Item_model_employment_news,Item_model_emplyment_news_adapter.ViewHolder> {
    /**
     * The field is private to the adapter, but ViewHolder can reach it because it is a non-static
     * inner class. It is null until a listener is registered.
     */
    private ItemClickListener itemClickListener;
    public Item_model_emplyment_news_adapter(@NonNull FirestoreRecyclerOptions<Item_model_employment_news> options) {
        super(options);
    }
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                     @NonNull Item_model_employment_news model) {
        bindItem(holder, position, model);
    }
    /**
     * The creation date text is shown exactly as the model returns it; no formatting happens here.
     */
    protected void bindItem(ViewHolder holder, int position, Item_model_employment_news model) {
        holder.titleView.setText(model.getEmployment_title());
        holder.dateView.setText(model.getCreate_date());

    }
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface ItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView dateView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_title);
            dateView = itemView.findViewById(R.id.text_view_date_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time. NO_POSITION, seen while the item is
                    // being removed or before the next layout pass, makes the click do nothing.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(Item_model_emplyment_news_adapter.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, and RecyclerView attaches them when it
        // lays out the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_employment_news, parent, false);
        return new ViewHolder(view);
    }
}
