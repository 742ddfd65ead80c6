/*
 * Shows a list of Firestore documents from the "App Important Section" collection whose
 * important_state_name is "rj", sorted by important_priority_no from highest down, with banner,
 * interstitial and rewarded video ads around it. onCreate sets up the views and ads, then calls
 * loadSectionItems. That method builds the query and a fresh adapter bound to it, and starts a
 * one-shot read that hides the progress bar. The adapter field is shared with onStart, onStop and
 * the swipe-refresh handler, which start and stop its live updates, so loadSectionItems must run
 * in onCreate before onStart reaches it. Tapping a row opens MainActivity_Employment_News and then
 * shows the interstitial if one is ready.
 */
package com.prirovio.rajasthan_rojgar_samachar.main_activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.adapter.Item_model_App_Importent_Section_Adapter;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_App_Importent_Section;

public class MainActivity_App_Importent_Section extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Made visible in onCreate and hidden only by the success callback of the one-shot read in
     * loadSectionItems; after a failed read it stays visible.
     */
    ProgressBar progressBar;

    /**
     * Shown on row taps and in onStart; its listener requests another ad after every ad event.
     */
    InterstitialAd interstitialAd;
    InterstitialAd yesInterstitialAd;
    private AdView adView;
    private RewardedVideoAd rewardedVideoAd;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced on every call to loadSectionItems; the lifecycle methods and the refresh handler
     * call startListening and stopListening on whichever adapter the field holds at that moment.
     */
    private Item_model_App_Importent_Section_Adapter adapter;
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference sectionRef = firestore.collection("App Important Section");


    /**
     * Builds a new query and adapter on each call and attaches the adapter to the RecyclerView,
     * replacing any earlier one. Example: "rj" documents with priorities 2, 7 and 4 are listed 7,
     * 4, 2, and documents with any other state name are left out.
     */
    private void loadSectionItems(){
        // Declair query form sectionRef
        // filter by state name "rj" and order by priority
        Query query = sectionRef.whereEqualTo("important_state_name","rj").orderBy("important_priority_no", Query.Direction.DESCENDING);

        // Set Query to select Class
        FirestoreRecyclerOptions<Item_model_App_Importent_Section> options = new FirestoreRecyclerOptions.Builder<Item_model_App_Importent_Section>().setQuery(query, Item_model_App_Importent_Section.class).build();

        //Set options in Item_model_App_Importent_Section_Adapter class
        adapter = new Item_model_App_Importent_Section_Adapter(options);

        // This get() is a separate one-time read beside the adapter's own live listener; its
        // snapshot is not used for the list, only as a sign that the server answered so the
        // progress bar can be hidden.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                // detect All query data loaded
                Log.i("TAG","QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // if data loading is faild
                Toast.makeText(MainActivity_App_Importent_Section.this,"Data Loading is faild please check your INTERNET",Toast.LENGTH_LONG).show();

            }
        });


        // initialise RecyclerView and set adapter
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows nothing until startListening is called, which happens in onStart or in
        // the refresh handler.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Item_model_App_Importent_Section_Adapter.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                // Convert documentSnapshot to a Object
                Item_model_App_Importent_Section itemModelAppImportentSection = documentSnapshot.toObject(Item_model_App_Importent_Section.class);



                // get important_order_by
                String important_order_by = itemModelAppImportentSection.getImportant_order_by();


                String newsTitle = getString(R.string.employment_news_weekly);


                Log.v("TAG", "MainActivity_App_Importent_Section ** Item_model_App_Importent_Section_Adapter.OnItemClickListener()");


                // The next screen receives the document's important_order_by value under "WEB" and
                // the employment_news_weekly string under "WEB1".
                Intent intent = new Intent(MainActivity_App_Importent_Section.this, MainActivity_Employment_News.class);
                intent.putExtra("WEB", important_order_by);
                intent.putExtra("WEB1", newsTitle );
                startActivity(intent);


            Log.i("Tag", "MainActivity_App_Importent_Section ");

                String rload ="MainActivity_App_Importent_Section mRewarded Videos is not load";
                // The interstitial is shown only when a load has finished; otherwise the tap just
                // opens the next screen and the not-loaded message is logged.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                    rload = "MainActivity_App_Importent_Section mRewarded Videos is show";
                }

                Log.i("Tag",rload);

            }
        });
    }

    /**
     * Each call builds a fresh AdRequest; the listener set in onCreate calls this on every ad
     * event, so a new request follows each load, failure, open, exit and close.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadYesInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        yesInterstitialAd.loadAd(adRequest);
    }

    /**
     * Requests a rewarded video for the unit id in resources; called once in onCreate and again
     * whenever a video closes, so one can be ready for the next onRestart.
     */
    private void loadRewardedVideoAd() {
        rewardedVideoAd.loadAd(getString(R.string.Rewarded_video_ad_unit_id),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdOpened is Called**");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoStarted is Called**");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdClosed is Called**");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoCompleted is Called**");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.i("TAG", "MainActivity -  ** onRewarded is Called**");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdFailedToLoad is Called**");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdLeftApplication is Called**");
    }

    /**
     * The adapter created by loadSectionItems must exist before onStart calls startListening, and
     * interstitialAd must be built before any row tap can reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__app__importent__section);


        // swipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipeContainer);

        setTitle("App Important Section");


        // set progressBar  on create
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);


        // Rewarded Video
        MobileAds.initialize(this, getString(R.string.App_Admob_id));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // adview
        adView = findViewById(R.id.adView2);
        // The banner stays GONE, taking no layout space, until its listener sees a successful
        // load; a failed load leaves it hidden.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adView.getVisibility()==View.GONE)
                adView.setVisibility(View.VISIBLE);

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // InterstitialAd
        MobileAds.initialize(this, getString(R.string.App_Admob_id));
        interstitialAd = new InterstitialAd(this);
        yesInterstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstitial_ad_unit_id));
        yesInterstitialAd.setAdUnitId(getString(R.string.YesInterstitial_ad_unit_id));


        yesInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });


        loadYesInterstitialAd();




        // Every callback, a successful load included, asks for another interstitial, so a new
        // request goes out after each event rather than only after the ad is shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Load the next interstitial.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Load the next interstitial.
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
                // Load the next interstitial.
                loadInterstitialAd();
            }

            @Override
            public void onAdLeftApplication() {
                // Load the next interstitial.
                loadInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();




       // Runs after the ad setup, so the click handler it installs finds interstitialAd built; the
       // adapter it creates is started in onStart, which follows onCreate.
       loadSectionItems();

        // Stops the current adapter, lets loadSectionItems build and attach a new one, then starts
        // the new one. The spinner is cleared straight away rather than when the read finishes,
        // and the progress bar is not shown again.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        adapter.stopListening();
                        loadSectionItems();
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );


    }


    @Override
    public void onDestroy() {
        // The rewarded ad instance is told of each lifecycle change (destroy here, pause and
        // resume below) before the superclass handles it.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
        Log.i("TAG", "MainActivity - onDestroy  ** onRewardedVideoCompleted is Called - onDestroy **");
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
        Log.i("TAG", "MainActivity - onPause  ** onRewardedVideoCompleted is Called - onPause **");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("Tag", "onRestart MainActivity");


        String rload ="onRestart MainActivity mRewarded Videos is not load";

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();

            rload = "onRestart MainActivity mRewarded Videos is show";
        }


        Log.i("Tag", rload);
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(this);

        super.onResume();
        Log.i("TAG", "MainActivity - onResume  ** onRewardedVideoCompleted is Called - resume **");
    }



    /**
     * Starts the adapter's live Firestore listener each time the screen becomes visible, and
     * onStop stops it again, so no updates arrive while hidden. A ready interstitial is shown here
     * on first launch and on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        adapter.startListening();


        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

        Log.i("Tag", "On Start MainActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdLoaded is Called**");
    }

}
