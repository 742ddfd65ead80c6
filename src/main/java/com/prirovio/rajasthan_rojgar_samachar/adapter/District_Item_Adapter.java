/*
 * Shows district records from a Firestore query, putting each record's name and description into
 * one row of the district_list_model layout. FirebaseUI converts every document to the model and
 * calls onBindViewHolder, which hands it to bindItem. Rows come from inflateViewHolder. A row
 * click goes through the inner ViewHolder to a listener stored on the adapter, carrying the raw
 * DocumentSnapshot and its position.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.District_model;

public class District_Item_Adapter extends FirestoreRecyclerAdapter<District_model, District_Item_Adapter.ViewHolder> {

    /**
     * Read when a click happens, not when a row is built, so a listener set after rows exist still
     * gets clicks. It stays null until setItemClickListener is called.
     */
    private ItemClickListener itemClickListener;



    public District_Item_Adapter(@NonNull FirestoreRecyclerOptions<District_model> options) {

        super(options);

    }
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                    @NonNull District_model model) {
        bindItem(holder, position, model);

    }


    /**
     * FirebaseUI passes a model that is already converted, so this only copies the two strings
     * into the row's text views.
     */
    protected void bindItem(ViewHolder holder, int position, District_model model) {
        holder.titleView.setText(model.getState_district_name());
        holder.descriptionView.setText(model.getDistrict_description());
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

            titleView = itemView.findViewById(R.id.nameTxt);
            descriptionView = itemView.findViewById(R.id.nike_name);

            // The handler asks for the current adapter position instead of the one from binding,
            // because rows are recycled and live updates can shift items.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(District_Item_Adapter.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }


}


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the RecyclerView's layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_list_model, parent, false);

        return new ViewHolder(view);
    }
}
