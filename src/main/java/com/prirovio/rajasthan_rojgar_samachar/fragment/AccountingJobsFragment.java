/*
 * Shows a live list, highest post_publish_id first, of RojgarSamachar documents flagged in
 * categories_AccountingJobs, and opens a tapped post's link in WebviewBrowser. onCreateView binds
 * the views and calls loadJobs. loadJobs builds the query, a new adapter bound to it, and a
 * one-shot read that hides the progress bar. onStart and onStop start and stop the adapter's live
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

public class AccountingJobsFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    /**
     * Replaced on every loadJobs call, so onStart, onStop and the refresh handler act on the
     * latest instance.
     */
    private Note_Item_Adapter_India_Rojgar_Samachar adapter;

    //Firebase
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Java runs field initializers in textual order, so db has to stay declared above this line or
     * collection would be built from a null db.
     */
    private CollectionReference collection = db.collection("RojgarSamachar");

    private void loadJobs() {
        // The filter value comes from a string resource, so a localized value changes which posts
        // match.
        String language = getString(R.string.language);

        // Both equality filters must match, and the category field must hold exactly "*".
        // Firestore needs a composite index for equality filters combined with orderBy on a
        // different field.
        Query query = collection.whereEqualTo("language_hindi", language)
                .whereEqualTo("categories_AccountingJobs", "*").orderBy("post_publish_id", Query.Direction.DESCENDING);


        FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                .setQuery(query, Note_Item_India_Rojgar_Samachar.class).build();

        // The adapter gets no data until startListening runs. loadJobs leaves that call to onStart
        // or the refresh handler.
        adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);
        // This one-shot read is separate from the adapter's listener. It only drives the progress
        // bar and the failure toast; the rows come from the adapter.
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
                        // On failure the progress bar keeps its current visibility, so the toast
                        // is the only signal.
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
                // toObject maps the tapped document onto the model. The title is only logged, and
                // the link is what reaches the browser.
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

        Log.i("TAG", "Fregment * Accounting_Jobs_Activity * is Called");

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progressBar);
        // Shown before loadJobs starts the one-shot read, whose success handler hides it.
        progressBar.setVisibility(View.VISIBLE);
        loadJobs();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Detaches the old adapter's listener before loadJobs overwrites the field with a
                // new adapter.
                adapter.stopListening();
                loadJobs();

                // Starts the new adapter built by loadJobs, not the one stopped above.
                adapter.startListening();
                Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                // Clears the spinner at once, not when the new data arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;


    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so loadJobs has already created the adapter that is
        // started here.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops Firestore updates once the fragment stops; the next onStart resumes them on the
        // same adapter.
        adapter.stopListening();
    }
}
