/*
 * Lists important-section entries from a Firestore query, with one title per row in the
 * item_model_app_important_sections layout. The FirebaseUI base class converts each snapshot to
 * the model and calls onBindViewHolder, which passes it to bindItem. onCreateViewHolder builds
 * rows through inflateViewHolder. A tap on a row is turned into its current position and the
 * matching DocumentSnapshot, then handed to whatever listener was stored with
 * setItemClickListener.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_App_Importent_Section;

public class Item_model_App_Importent_Section_Adapter extends FirestoreRecyclerAdapter<Item_model_App_Importent_Section, Item_model_App_Importent_Section_Adapter.ViewHolder> {
    /**
     * Every view holder reaches this field through the inner class's outer reference. While it is
     * null, clicks are dropped.
     */
    private ItemClickListener itemClickListener;
    public Item_model_App_Importent_Section_Adapter(@NonNull FirestoreRecyclerOptions<Item_model_App_Importent_Section> options) {
        super(options);
    }
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                    @NonNull Item_model_App_Importent_Section model) {
        bindItem(holder, position, model);
    }

    /**
     * Only the title is shown, and the position argument is not used.
     */
    protected void bindItem(ViewHolder holder, int position, Item_model_App_Importent_Section model) {


        holder.titleView.setText(model.getImportant_title());

    }
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface ItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION when the row was removed or a layout
                    // is pending. The guard below then skips the snapshot lookup, which could not
                    // index a negative position.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(Item_model_App_Importent_Section_Adapter.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_model_app_important_sections, parent, false);
        return new ViewHolder(view);
    }
}
