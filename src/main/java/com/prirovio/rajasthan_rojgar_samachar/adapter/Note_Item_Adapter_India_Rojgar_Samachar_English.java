/*
 * Builds the same rows as the Hindi post adapter but shows the English title. It binds the post
 * model's English title, creation date and expiry date into the shared
 * indiarojgarsamachar_note_item layout. FirebaseUI converts each snapshot and calls
 * onBindViewHolder, which goes through bindItem, and onCreateViewHolder builds rows through
 * inflateViewHolder. Each row's click handler looks up the live position and hands the matching
 * DocumentSnapshot to the itemClickListener field when that field is not null.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;

public class Note_Item_Adapter_India_Rojgar_Samachar_English extends FirestoreRecyclerAdapter<Note_Item_India_Rojgar_Samachar, Note_Item_Adapter_India_Rojgar_Samachar_English.ViewHolder> {

    /**
     * Read by every row's click handler. While it is null, row taps do nothing.
     */
    private ItemClickListener itemClickListener;




    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {

        return inflateViewHolder(parent, viewType);
    }



    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                    @NonNull Note_Item_India_Rojgar_Samachar model) {


        bindItem(holder, position, model);


    }


    /**
     * The options carry the Firestore query and the model class used to convert each document.
     */
    public Note_Item_Adapter_India_Rojgar_Samachar_English(@NonNull FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options) {
        super(options);
    }

    /**
     * Only the title source differs from the Hindi adapter; both dates come from the same getters.
     */
    protected void bindItem(ViewHolder holder, int position, Note_Item_India_Rojgar_Samachar model) {
        holder.titleView.setText(model.getPost_title_english());
        holder.createDateView.setText(model.getPost_create_date());
        holder.expireDateView.setText(model.getPost_expire_date());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView createDateView;
        TextView expireDateView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text_view_post_title);
            createDateView = itemView.findViewById(R.id.text_view_create_Date);
            expireDateView = itemView.findViewById(R.id.text_view_date_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at click time because recycling and live query updates can move
                    // the item after it was bound.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(Note_Item_Adapter_India_Rojgar_Samachar_English.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the Hindi adapter, so the view ids that ViewHolder looks up
        // must exist in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indiarojgarsamachar_note_item, parent, false);

        return new ViewHolder(view);
    }






    @Override
    public void onDataChanged() {
        super.onDataChanged();

    }
    public interface ItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }

}
