/*
 * Shows a live list, highest post_publish_id first, of RojgarSamachar documents flagged in
 * categories_CentralJobs, and opens a tapped post's link in WebviewBrowser. onCreateView binds the
 * views and calls loadJobs. loadJobs builds the query, a new adapter bound to it, and a one-shot
 * read that hides the progress bar. onStart and onStop start and stop the adapter's live
 * listening, and a swipe refresh swaps in a fresh adapter between a stop and a start.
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
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.adapter.Note_Item_Adapter_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.WebviewBrowser;

public class CentralJobsFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    /**
     * Overwritten by each loadJobs run; every later start or stop reaches the newest adapter.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;

    //Firebase
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Relies on db being initialized first, which Java's top-to-bottom field initialization
     * guarantees only while db stays above.
     */
    private CollectionReference collection = db.collection("RojgarSamachar");

    private void loadJobs() {
        // The language filter value comes from resources, so it can differ per locale.
        String language = getString(R.string.language);

        // Both filters are equality tests, with categories_CentralJobs required to be exactly "*".
        // Results run from the highest post_publish_id down, which Firestore serves through a
        // composite index.
        Query query = collection.whereEqualTo("language_hindi", language)
                .whereEqualTo("categories_CentralJobs", "*").orderBy("post_publish_id", Query.Direction.DESCENDING);


        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        // Built but not started; onStart or the refresh handler calls startListening.
        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);
        // This read runs alongside the adapter's listener and only controls the progress bar and
        // the error toast.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot value) {
                Log.i("TAG", "QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);


            }

        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The progress bar is not touched on failure, so it stays as it was.
                        Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();
                    }
                });


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // RecyclerView Item Clicked
        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                // Converts the tapped document to the model; the title is logged and the link goes
                // to the browser.
                Note_Item_India_Rojgar_Samachar item = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);
                String title = item.getPost_title_hindi();
                String link = item.getPost_link_hindi();

                Log.i("TAG", title);

                Intent intent = new Intent(getActivity(), WebviewBrowser.class);
                // Pass the post link to the browser activity.
                intent.putExtra("WEB", link);
                startActivity(intent);
            }

        });

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);

        Log.i("TAG", "Fregment * Central_Jobs_Activity * is Called");

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);
        // Shown until the success handler of the read started by loadJobs hides it.
        progressBar.setVisibility(View.VISIBLE);
        loadJobs();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the outgoing adapter before loadJobs replaces it, so its listener does not
                // stay attached.
                adapter.stopListening();
                loadJobs();

                // Acts on the replacement adapter created by the call above.
                adapter.startListening();
                Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                // Turns the refresh indicator off without waiting for results.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;


    }

    @Override
    public void onStart() {
        super.onStart();
        // loadJobs has already run in onCreateView by this point, so the adapter exists.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts live updates while stopped; onStart restarts them.
        adapter.stopListening();
    }
}
