/*
 * Shows teaching-job posts from Firestore in a swipe-to-refresh list and opens a tapped post's
 * link in WebviewBrowser. loadJobs builds the query, a fresh adapter bound to it, and a one-shot
 * fetch that only drives the progress bar. It then installs the adapter and its click handler on
 * the RecyclerView. onCreateView runs loadJobs before onStart, so the adapter exists when onStart
 * starts listening, and onStop stops it. A refresh stops the current adapter, replaces it through
 * loadJobs and starts the new one.
 */
package com.prirovio.rajasthan_rojgar_samachar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.adapter.Note_Item_Adapter_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.WebviewBrowser;

public class TeachingJobsFragment extends  android.support.v4.app.Fragment{

    RecyclerView recyclerView;

    private com.google.firebase.firestore.FirebaseFirestore db = com.google.firebase.firestore.FirebaseFirestore.getInstance();
    private com.google.firebase.firestore.CollectionReference collection = db.collection("RojgarSamachar");
/**
 * Replaced on each loadJobs call. onStart, onStop and the refresh handler act on whichever
 * instance is current at that time.
 */
private Note_Item_Adapter_India_Rojgar_Samachar adapter;
    SwipeRefreshLayout    refreshLayout;
    ProgressBar progressBar;
    /**
     * recyclerView and progressBar must be assigned before this runs, as onCreateView does.
     */
    private void loadJobs(){

        // The filter value comes from a string resource, so it follows whichever resource set the
        // device locale selects.
        String language = getString(R.string.language);
        // The query has two equality filters plus ordering on a third field. Firestore needs a
        // matching composite index for a query like this to run.
        Query query = collection.whereEqualTo("language_hindi",language)
                .whereEqualTo("categories_TeachingJobs","*")
                .orderBy("post_publish_id",Query.Direction.DESCENDING);
        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query,Note_Item_India_Rojgar_Samachar.class)
                .build();


        // The new adapter gets no data until startListening is called on it.
        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);

        // One-off fetch: hides the progress bar once data arrives, reports a failed load
        query.get().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                Log.i("TAG","QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the progress bar stays visible.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                // The snapshot is converted again here to read the Hindi title and link.
                Note_Item_India_Rojgar_Samachar note_item = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);
                String post_title_hindi = note_item.getPost_title_hindi();
                String postLink = note_item.getPost_link_hindi();

                Log.i("TAG",post_title_hindi);
                Intent intent = new Intent(getActivity(),WebviewBrowser.class);
                // The link is passed under the key WEB.
                intent.putExtra("WEB",postLink);
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);
        Log.i("TAG","Fregment * Teaching_Jobs_Activity * is Called");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);
        // Stays visible until the one-off fetch in loadJobs succeeds.
        progressBar.setVisibility(View.VISIBLE);
        loadJobs();




        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stopping first detaches the old adapter's query listener before loadJobs
                // replaces the field.
                adapter.stopListening();
                loadJobs();


                adapter.startListening();
                Log.i("TAG","Start Refresh Listener ** mySwipeRefreshLayout **");

                // The spinner is cleared at once rather than when the new data arrives.
                refreshLayout.setRefreshing(false);

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter is non-null here because onCreateView has already run loadJobs.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the Firestore listener while the fragment is not visible; onStart resumes it.
        adapter.stopListening();
    }
}
