/*
 * Displays "RojgarSamachar" posts whose categories_RailwayJobs field is "*" and whose
 * language_hindi equals the language string resource, with the newest post_publish_id first.
 * onCreateView looks up the list, the swipe container and the progress bar. loadNotes then creates
 * the query-backed adapter, wires the list and click handler, and fires a one-shot get() that
 * hides the progress bar or shows a toast. The adapter field is the shared state: onStart and
 * onStop toggle its listener, and swipe-refresh replaces it with a new one before restarting.
 * Selecting an item opens its post link in WebviewBrowser.
 */
package com.prirovio.rajasthan_rojgar_samachar.fragment;

import android.content.Intent;
import android.os.Bundle;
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

public class RailwayJobsFragment extends android.support.v4.app.Fragment {

	RecyclerView recyclerView;
	SwipeRefreshLayout swipeRefreshLayout;
	ProgressBar progressBar;

	private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
	private CollectionReference collection = firestore.collection("RojgarSamachar");
	/**
	 * Holds the current adapter; loadNotes overwrites it, so every caller acts on the latest
	 * instance.
	 */
	private Note_Item_Adapter_India_Rojgar_Samachar adapter;


	public RailwayJobsFragment() {
	}

	private void loadNotes() {
		final String language = getString(R.string.language);
		// For example, with post_publish_id values 7, 42 and 19 among matching documents, the list
		// order is 42, 19, 7.
		Query query = collection
				.whereEqualTo("language_hindi", language)
				.whereEqualTo("categories_RailwayJobs", "*")
				.orderBy("post_publish_id", Query.Direction.DESCENDING);


		// The options carry the query and the model class the adapter uses to map each document to
		// a row.
		FirestoreRecyclerOptions<Note_Item_India_Rojgar_Samachar> options = new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
				.setQuery(query, Note_Item_India_Rojgar_Samachar.class)
				.build();

		adapter = new Note_Item_Adapter_India_Rojgar_Samachar(options);
		// Runs alongside the adapter's listener, not instead of it; the documents it returns are
		// not used.
		query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
			@Override
			public void onSuccess(QuerySnapshot documentSnapshots) {
				Log.i("TAG", "QuerySnapshot is Completed");
				progressBar.setVisibility(View.INVISIBLE);
			}
		}).addOnFailureListener(new OnFailureListener() {

			@Override
			public void onFailure(Exception e) {
				Toast.makeText(getContext(), "Data Loading is faild please check your INTERNET", Toast.LENGTH_LONG).show();
			}
		});

		// Reattached on every call so the list shows the newest adapter.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new Note_Item_Adapter_India_Rojgar_Samachar.ItemClickListener() {
			@Override
			public void onItemClick(DocumentSnapshot document, int position) {
				Note_Item_India_Rojgar_Samachar note = document.toObject(Note_Item_India_Rojgar_Samachar.class);

				String title_hindi = note.getPost_title_hindi();
				String webUrl = note.getPost_link_hindi();

				Log.i("TAG", title_hindi);

				Intent intent = new Intent(getActivity(), WebviewBrowser.class);
				intent.putExtra("WEB", webUrl);
				startActivity(intent);
			}
		});
	}


@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares its layout with the other category fragments; the three ids looked up below must
        // be present in it.
        View view = inflater.inflate(R.layout.activity_main__india_rojgar_samachar, container, false);

	Log.i("TAG", "Fregment * Railway_Jobs_Activity * is Called");

    recyclerView = view.findViewById(R.id.recycler_view);
	swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
	progressBar = view.findViewById(R.id.progressBar);
	progressBar.setVisibility(View.VISIBLE);
	loadNotes();

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	@Override
	public void onRefresh() {
		// Stopping before loadNotes matters: afterwards the field points at the new adapter and
		// the old listener could not be reached.
		adapter.stopListening();
		loadNotes();
		adapter.startListening();
		Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
		swipeRefreshLayout.setRefreshing(false);
	}
	});
	return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The adapter exists by now, since onCreateView runs before onStart.
		adapter.startListening();
	}

	/**
	 * Stops the adapter's Firestore listener; startListening in onStart() resumes it.
	 */
	@Override
	public void onStop() {
		super.onStop();
		adapter.stopListening();
	}

}
