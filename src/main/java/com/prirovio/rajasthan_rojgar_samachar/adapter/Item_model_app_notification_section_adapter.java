/*
 * Renders notification documents from a Firestore query as rows with a title and a description,
 * using the item_model_app_notification_section layout. Once listening starts, FirebaseUI keeps
 * the backing snapshot list in step with the query and calls onBindViewHolder with each converted
 * model. bindItem writes that model into the row's views. A click travels from the row through its
 * ViewHolder to the adapter's stored listener, with the DocumentSnapshot so the caller can read
 * its fields.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.App_Notification_Model;

public class Item_model_app_notification_section_adapter extends FirestoreRecyclerAdapter<App_Notification_Model, Item_model_app_notification_section_adapter.ViewHolder> {
    /**
     * Set through setItemClickListener and checked for null on every click.
     */
    private ItemClickListener itemClickListener;
    public Item_model_app_notification_section_adapter(@NonNull FirestoreRecyclerOptions<App_Notification_Model> options) {
        super(options);
    }
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                    @NonNull App_Notification_Model model) {
        bindItem(holder, position, model);
    }
    /**
     * Both text views are filled on every bind, so a recycled row never keeps text from the item
     * it showed before.
     */
    protected void bindItem(ViewHolder holder, int position, App_Notification_Model model) {
        holder.titleView.setText(model.getNotification_title());
        holder.descriptionView.setText(model.getNotification_description());

    }
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface ItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both lookups run once per holder, so binding does no view searching.
            titleView = itemView.findViewById(R.id.text_view_title);
            descriptionView = itemView.findViewById(R.id.text_view_description);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        // getSnapshots().getSnapshot(position) reads the live snapshot list at
                        // click time, so the listener gets the document the row shows now.
                        itemClickListener.onItemClick(Item_model_app_notification_section_adapter.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_model_app_notification_section, parent, false);
        return new ViewHolder(view);
    }
}
