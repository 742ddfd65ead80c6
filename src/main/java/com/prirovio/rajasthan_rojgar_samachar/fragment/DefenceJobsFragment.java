/*
 * Shows a live, newest-first list of job posts from the Firestore collection "RojgarSamachar"
 * whose "language_hindi" matches the app's language string and whose "categories_DefenceJobs"
 * field holds "*", and opens a tapped post's link in WebviewBrowser. onCreateView binds the views
 * and calls loadNotes, which builds the adapter and wires up the list. onStart and onStop then
 * start and stop that adapter's listener, and a swipe stops it and builds a fresh one. A separate
 * one-time read of the same query hides the progress bar once it succeeds.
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

public class DefenceJobsFragment extends Fragment {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference collection = firestore.collection("RojgarSamachar");
    /**
     * loadNotes replaces this on every call, and onStart, onStop and the refresh listener act on
     * whichever instance is current. It is set before onStart runs because onCreateView calls
     * loadNotes first.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;

    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);
        Log.i("TAG", "Fregment * Defence_Jobs_Activity * is Called");

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);

        // Stays visible until the one-time read in loadNotes succeeds, because that success
        // callback is the only place that hides it.
        progressBar.setVisibility(View.VISIBLE);

        loadNotes();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // The old adapter must be stopped before loadNotes overwrites the field,
                        // because after that no reference to it remains.
                        adapter.stopListening();
                        loadNotes();
                        // loadNotes builds the new adapter but starts no listener, so without this
                        // call the refreshed list would stay empty until the next onStart.
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        // Hides the pull spinner straight away instead of waiting for the new
                        // data.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return view;
    }

    private void loadNotes() {

        // Comes from string resources, so the filter value follows whichever resource
        // configuration supplies it.
        String language = getString(R.string.language);

        // Posts in the app's language flagged for this category, newest first
        Query query = collection.whereEqualTo("language_hindi", language)
                .whereEqualTo("categories_DefenceJobs", "*")
                .orderBy("post_publish_id", Query.Direction.DESCENDING);

        // Firestore can run two equality filters plus an orderBy on a third field only if a
        // matching composite index exists; otherwise the query fails. The options only tell the
        // adapter how to map documents to the item class.
        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);

        // This one-shot read exists only to toggle the progress bar or show a toast. The rows come
        // from the adapter's own listener once it starts listening.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                Log.i("TAG", "QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only this toast reports the failure; the progress bar is left as it is.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not make it re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On refresh this replaces the previous adapter, so the list shows only the new adapter's
        // rows.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Rebuilds the tapped row's model from its snapshot to read the title and link.
                Note_Item_India_Rojgar_Samachar obj = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);

                String title = obj.getPost_title_hindi();

                String get_website_link = obj.getPost_link_hindi();

                Log.i("TAG", title);

                Intent browserIntent = new Intent(getActivity(), WebviewBrowser.class);

                // The link is passed under the key "WEB", so the receiving activity must read that
                // same key.
                browserIntent.putExtra("WEB", get_website_link);

                startActivity(browserIntent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Together with onStop, this limits Firestore updates to the time the fragment is started.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the adapter that is current at this moment, which after a refresh is the one
        // loadNotes built last.
        adapter.stopListening();
    }
}
