/*
 * Shows a live, newest-first list of every post in the Firestore collection "RojgarSamachar" whose
 * "language_hindi" equals the app's language string, with no category filter, and opens a tapped
 * post's link in WebviewBrowser. onCreateView binds the views and calls loadNotes, which builds
 * the adapter, runs a one-time read that drives the progress bar, and wires the list and click
 * handler. onStart and onStop start and stop the current adapter's listener. A swipe stops it,
 * builds a new one through loadNotes and starts that one.
 */
package com.prirovio.rajasthan_rojgar_samachar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.adapter.Note_Item_Adapter_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.WebviewBrowser;

public class LatestJobsFragment extends Fragment {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference collection = firestore.collection("RojgarSamachar");
    /**
     * Replaced on each loadNotes call. It is already set when onStart runs because onCreateView
     * calls loadNotes first, and onStart, onStop and the refresh handler all rely on that.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;
    
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);

        Log.i("TAG", "Fregment * MainActivity_StateWise_Listing * is Called");

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);

        // Only the success callback of the one-time read in loadNotes hides it again.
        progressBar.setVisibility(View.VISIBLE);

        loadNotes();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Runs before loadNotes because loadNotes overwrites the field, after
                        // which the old adapter could not be stopped.
                        adapter.stopListening();
                        loadNotes();
                        // The adapter built by loadNotes is idle until this call, so skipping it
                        // would leave the refreshed list empty.
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        // Drops the pull spinner immediately; rows keep arriving afterwards
                        // through the adapter's listener.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return  view;
    }

    private void loadNotes() {

        // Pulled from string resources, so the filter value follows the resource configuration in
        // use.
        String language = getString(R.string.language);
        

        // All posts in the app's language, newest first
        Query query = collection.whereEqualTo("language_hindi", language).orderBy("post_publish_id", Query.Direction.DESCENDING);

        // Even a single equality filter combined with an orderBy on another field needs a
        // Firestore composite index, or the query fails. These options only tell the adapter how
        // to map documents to the item class.
        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);

        // A one-shot read whose result is not used. It only hides the progress bar on success or
        // shows a toast on failure, while the adapter's listener supplies the rows.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                Log.i("TAG", "QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only this toast reports the failure; the progress bar is left unchanged.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        // Tells RecyclerView that its own size does not follow its contents, so item changes do
        // not make it re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // After a refresh, attaching the new adapter drops the previous adapter's rows.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Maps the tapped snapshot back into the item model to read its title and link.
                Note_Item_India_Rojgar_Samachar obj = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);

                String title = obj.getPost_title_hindi();

                String get_website_link = obj.getPost_link_hindi();

                Log.i("TAG", title);

                Intent browserIntent = new Intent(getActivity(), WebviewBrowser.class);

                // The link is passed under the key "WEB"; the receiving activity has to read that
                // same key.
                browserIntent.putExtra("WEB", get_website_link);

                startActivity(browserIntent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop so Firestore updates reach the adapter only while the fragment is
        // started.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops whichever adapter the field holds at this point, which after a refresh is the
        // newest one.
        adapter.stopListening();
    }
}
