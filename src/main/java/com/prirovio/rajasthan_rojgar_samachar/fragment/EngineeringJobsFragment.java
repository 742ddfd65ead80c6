/*
 * Shows a live, newest-first list of posts from the Firestore collection "RojgarSamachar" whose
 * "language_hindi" matches the app's language string and whose "categories_EngineeringJobs" holds
 * "*", and opens a tapped post's link in WebviewBrowser. onCreateView finds the views and calls
 * loadNotes, which creates the adapter, runs a one-time read to drive the progress bar, and wires
 * the list and its click handler. onStart and onStop start and stop the current adapter's
 * listener, and a swipe stops it and then builds and starts a replacement.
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

public class EngineeringJobsFragment extends Fragment {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference collection = firestore.collection("RojgarSamachar");
    /**
     * A new instance is assigned on every loadNotes call. onStart needs it to be non-null, which
     * holds because onCreateView runs loadNotes before the fragment starts.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;

    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);
        Log.i("TAG", "Fregment * Engineering_Jobs_Activity * is Called");


        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);

        // Only the success callback of the one-time read in loadNotes makes this invisible again.
        progressBar.setVisibility(View.VISIBLE);

        loadNotes();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Must run before loadNotes, because that call overwrites the only
                        // reference to the old adapter.
                        adapter.stopListening();
                        loadNotes();
                        // The adapter created by loadNotes begins idle; without this call the list
                        // stays empty until the next onStart.
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        // Clears the swipe spinner immediately rather than when the data arrives.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return view;
    }

    private void loadNotes() {

        // Taken from string resources, so the filter uses whatever value the active resource
        // configuration provides.
        String language = getString(R.string.language);


        // Posts in the app's language flagged for this category, newest first
        Query query = collection.whereEqualTo("language_hindi", language)
                .whereEqualTo("categories_EngineeringJobs", "*")
                .orderBy("post_publish_id", Query.Direction.DESCENDING);

        // Two equality filters plus an orderBy on another field run only if Firestore has a
        // matching composite index; otherwise the query fails. These options just tell the adapter
        // how to map documents to the item class.
        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);

        // This one-shot fetch does not fill the list; it only hides the progress bar or shows a
        // toast. The rows come from the adapter's listener.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                Log.i("TAG", "QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only this toast signals the failure; the progress bar keeps its current state.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        // Tells RecyclerView that content changes never alter its own size, so it need not
        // re-measure itself for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Setting the new adapter after a refresh replaces the rows of the previous one.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Turns the tapped snapshot back into the item model so its title and link can be
                // read.
                Note_Item_India_Rojgar_Samachar obj = documentSnapshot.toObject(Note_Item_India_Rojgar_Samachar.class);

                String title = obj.getPost_title_hindi();

                String get_website_link = obj.getPost_link_hindi();

                Log.i("TAG", title);

                Intent browserIntent = new Intent(getActivity(), WebviewBrowser.class);

                // The link is passed under the key "WEB"; WebviewBrowser has to read that same
                // key.
                browserIntent.putExtra("WEB", get_website_link);

                startActivity(browserIntent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop so the adapter listens to Firestore only while the fragment is
        // started.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops whichever adapter is current, which after a refresh is the one built last.
        adapter.stopListening();
    }
}
