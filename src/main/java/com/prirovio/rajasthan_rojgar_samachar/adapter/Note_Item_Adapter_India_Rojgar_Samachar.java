/*
 * Lists job posts from a Firestore query, each row showing the Hindi title, creation date and
 * expiry date in the indiarojgarsamachar_note_item layout. The FirebaseUI base turns every
 * document into the post model, onBindViewHolder forwards it to bindItem, and inflateViewHolder
 * supplies row views. A tap on a row is resolved to the current DocumentSnapshot and passed to the
 * listener set with setItemClickListener. The caller must start and stop the adapter's listening
 * for the list to fill and update.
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

public class Note_Item_Adapter_India_Rojgar_Samachar extends FirestoreRecyclerAdapter<Note_Item_India_Rojgar_Samachar, Note_Item_Adapter_India_Rojgar_Samachar.ViewHolder> {

    /**
     * Assigned only by setItemClickListener. Rows created before that call still use the new
     * value, because they read this field on each click.
     */
    private ItemClickListener itemClickListener;

    public Note_Item_Adapter_India_Rojgar_Samachar(@NonNull FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options) {
        super(options);
    }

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
     * Uses the Hindi title getter. The two date strings are written as the model holds them.
     */
    protected void bindItem(ViewHolder holder, int position, Note_Item_India_Rojgar_Samachar model) {
        holder.titleView.setText(model.getPost_title_hindi());
        holder.createDateView.setText(model.getPost_create_date());
        holder.expireDateView.setText(model.getPost_expire_date());


    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView createDateView;
        TextView expireDateView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text_view_post_title);
            createDateView = itemView.findViewById(R.id.text_view_create_Date);
            // The expiry date goes into the view with id text_view_date_time.
            expireDateView = itemView.findViewById(R.id.text_view_date_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(Note_Item_Adapter_India_Rojgar_Samachar.this.getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indiarojgarsamachar_note_item, parent, false);

        return new ViewHolder(view);
    }




    /**
     * FirebaseUI calls this after each batch of query changes has been applied to the snapshot
     * list. Here it only runs the base behaviour.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();

    }
    public interface ItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }

}
