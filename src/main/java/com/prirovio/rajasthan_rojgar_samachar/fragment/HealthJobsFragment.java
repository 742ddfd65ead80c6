/*
 * Shows a live, newest-first list of posts from the Firestore collection "RojgarSamachar" whose
 * "language_hindi" equals the app's language string and whose "categories_HealthJobs" holds "*",
 * and opens a tapped post's link in WebviewBrowser. onCreateView binds the views and calls
 * loadNotes, which builds the adapter, starts a one-time read that drives the progress bar, and
 * wires the list. onStart and onStop start and stop the current adapter's listener. A swipe stops
 * that adapter, rebuilds it through loadNotes and starts the new one.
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

public class HealthJobsFragment extends Fragment {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference collection = firestore.collection("RojgarSamachar");
    /**
     * Reassigned by each loadNotes call. onStart, onStop and the refresh handler all use the
     * current instance, which exists by onStart because onCreateView calls loadNotes first.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;

    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);
        Log.i("TAG", "Fregment * Health_Jobs_Activity * is Called");

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);

        // Remains visible until the one-time read in loadNotes reports success, the only path that
        // hides it.
        progressBar.setVisibility(View.VISIBLE);

        loadNotes();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Stops the old adapter while the field still refers to it; loadNotes is
                        // about to replace that reference.
                        adapter.stopListening();
                        loadNotes();
                        // loadNotes leaves the new adapter idle, so this call is what loads the
                        // refreshed rows.
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        // Dismisses the pull indicator at once, without waiting for the new data.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return view;
    }

    private void loadNotes() {

        // Read from string resources, so the language filter follows the resource configuration in
        // use.
        String language = getString(R.string.language);

        // Posts in the app's language flagged for this category, newest first
        Query query = collection.whereEqualTo("language_hindi", language)
                .whereEqualTo("categories_HealthJobs", "*")
                .orderBy("post_publish_id", Query.Direction.DESCENDING);

        // Firestore runs equality filters combined with an orderBy on a different field only if a
        // matching composite index exists; otherwise the query errors. The options only bind the
        // query to the item class for the adapter.
        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);

        // Its result is ignored. This read only switches off the progress bar on success or shows
        // a toast on failure; the list data comes from the adapter's listener.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                Log.i("TAG", "QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure only this toast appears, and the progress bar stays as it was.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        // Declares that the RecyclerView's own size is independent of its items, so it can skip
        // re-measuring itself when they change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // After a refresh this swaps in the new adapter, so the list shows only its rows.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Converts the tapped snapshot into the model to read its title and link.
                Note_Item_India_Rojgar_Samachar obj = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);

                String title = obj.getPost_title_hindi();

                String get_website_link = obj.getPost_link_hindi();

                Log.i("TAG", title);

                Intent browserIntent = new Intent(getActivity(), WebviewBrowser.class);

                // The link is passed under the key "WEB", which the receiving activity must read.
                browserIntent.putExtra("WEB", get_website_link);

                startActivity(browserIntent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // With onStop, this confines Firestore updates to the period in which the fragment is
        // started.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops whichever adapter the field holds now, which is the latest one after a refresh.
        adapter.stopListening();
    }
}
