/*
 * Shows a live, alphabetical list of district entries from the Firestore collection "State
 * District Websites" whose "state_name" equals "rj", and opens a tapped entry's link in
 * WebviewBrowser. onCreateView binds the views and calls loadDistricts, which builds the adapter
 * and attaches it to the list. onStart and onStop start and stop that adapter's listener. A swipe
 * stops the current adapter and builds a new one, while a separate one-time read of the same query
 * hides the progress bar when it succeeds.
 */
package com.prirovio.rajasthan_rojgar_samachar.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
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
import com.prirovio.rajasthan_rojgar_samachar.adapter.District_Item_Adapter;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.District_model;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.WebviewBrowser;

public class DistrictListFragment extends Fragment {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference collection = firestore.collection("State District Websites");
    /**
     * loadDistricts reassigns this on each call. It is non-null by onStart because onCreateView
     * has already called loadDistricts, and onStart and onStop depend on that.
     */
    private District_Item_Adapter adapter;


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

        // Hidden only by the success callback of the one-time read in loadDistricts.
        progressBar.setVisibility(View.VISIBLE);

        loadDistricts();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Stops the old adapter while the field still points to it; once
                        // loadDistricts has run, the old instance can no longer be reached.
                        adapter.stopListening();
                        loadDistricts();
                        // The new adapter from loadDistricts is not listening yet, so this call is
                        // what fills the refreshed list.
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        // Ends the pull animation at once; the data keeps arriving afterwards
                        // through the adapter's listener.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        return  view;
    }

    private void loadDistricts() {

        // Districts of the state, in alphabetical order
        Query query =  collection.whereEqualTo("state_name", "rj").orderBy("state_district_name", Query.Direction.ASCENDING);

        // An equality filter on one field combined with an orderBy on another needs a matching
        // Firestore composite index, or the query fails. Building the options does not run the
        // query.
        FirestoreRecyclerOptions<District_model> options = new FirestoreRecyclerOptions.Builder<District_model>()
                .setQuery(query, District_model.class).build();

        adapter = new District_Item_Adapter(options);

        // A separate single read of the same query whose result is never used. Its only effects
        // are hiding the progress bar on success or showing a toast on failure.
        query.get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        Log.i("TAG", "QuerySnapshot is Completed");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure shows only this toast and leaves the progress bar as it is.
                Toast.makeText(getContext(), "Data Loading is failed please check your INTERNET", Toast.LENGTH_LONG).show();

            }
        });

        // Declares that the RecyclerView's own size does not change with its contents, which lets
        // it skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On refresh, attaching the new adapter drops the rows of the previous one.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new District_Item_Adapter.ItemClickListener() {
            // TargetApi only silences lint's API-level check for this method; it adds no runtime
            // version check.
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Maps the tapped snapshot back into the model to get the district name and its
                // link.
                District_model obj = documentSnapshot.toObject(District_model.class);

                String title = obj.getState_district_name();

                String get_website_link = obj.getDistrict_link();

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

        // Starts the live updates together with the fragment; onStop ends them, so no listener
        // runs while the fragment is stopped.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();

        adapter.stopListening();
    }


}
