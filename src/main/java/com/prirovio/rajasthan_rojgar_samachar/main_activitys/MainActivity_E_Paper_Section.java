/*
 * Lists documents from the "App Notification Sections" collection whose notification_state_name
 * equals the NOTIFICATION_TAG intent extra, highest notification_priority first, with the
 * SCREEN_NAME extra as the title. onCreate checks connectivity only to decide whether to show a
 * warning dialog. It then calls loadNotifications, which reads the tag, builds the query and a
 * fresh adapter, attaches it to the list and starts a one-shot read that clears the progress bar
 * and refresh spinner. Tapping a row opens WebviewBrowser with the document's link and then shows
 * the interstitial if ready. The adapter field is shared with onStart, onStop and the refresh
 * handler, which start and stop its live updates.
 */
package com.prirovio.rajasthan_rojgar_samachar.main_activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.prirovio.rajasthan_rojgar_samachar.adapter.Item_model_app_notification_section_adapter;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.App_Notification_Model;

public class MainActivity_E_Paper_Section extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shown on row taps and in onStart; its listener requests a new ad after every event.
     */
    InterstitialAd interstitialAd;
    InterstitialAd secondInterstitialAd;
    private AdView adView;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Read again from the launching intent on every loadNotifications call, so a refresh filters
     * by the same value.
     */
    String notificationTag;
    /**
     * Set in onCreate from the SCREEN_NAME extra and used only as the title.
     */
    String screenName;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced by every loadNotifications call; startListening and stopListening act on whichever
     * adapter the field holds at that time.
     */
    private Item_model_app_notification_section_adapter adapter;
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference sectionRef = firestore.collection("App Notification Sections");


    /**
     * Each call builds a new query and adapter and attaches the adapter to the RecyclerView,
     * replacing the earlier one. Example: with NOTIFICATION_TAG "rj", documents tagged "rj" with
     * priorities 1, 8 and 3 appear as 8, 3, 1, and documents with other tags are left out.
     */
    private void loadNotifications(){

        // Search Tag
        notificationTag = getIntent().getStringExtra("NOTIFICATION_TAG");

        // Declair query form sectionRef
        // filter by notification state name and order by priority
        Query query = sectionRef.whereEqualTo("notification_state_name",notificationTag).orderBy("notification_priority", Query.Direction.DESCENDING);

        // Set Query to select Class
        FirestoreRecyclerOptions<App_Notification_Model> options = new FirestoreRecyclerOptions.Builder<App_Notification_Model>().setQuery(query, App_Notification_Model.class).build();

        //Set options in Item_model_app_notification_section_adapter class
        adapter = new Item_model_app_notification_section_adapter(options);

        // A separate one-time read beside the adapter's live listener; its snapshot is ignored and
        // serves only to hide the progress bar and spinner once the server answers.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                Toast.makeText(MainActivity_E_Paper_Section.this,"All Data Loading is\n   -- successful --",Toast.LENGTH_LONG).show();
                // detect All query data loaded
                Log.i("TAG","QuerySnapshot is Completed");
                progressBar.setVisibility(View.INVISIBLE);
                // The refresh indicator is cleared after each read, here and on a failed read.
                swipeRefreshLayout.setRefreshing(false);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // if data loading is faild
                Toast.makeText(MainActivity_E_Paper_Section.this,"Data Loading is faild please check your INTERNET",Toast.LENGTH_LONG).show();
                // Clearing here as well keeps the spinner from running on after a failed read.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

        // initialise RecyclerView and set adapter
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nothing appears until startListening runs, in onStart for the first load and in the
        // refresh handler after that.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new Item_model_app_notification_section_adapter.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                    // Maps the document's fields onto App_Notification_Model; the link from
                    // getNotification_link is passed on as it is.
                    App_Notification_Model app_notification_model = documentSnapshot.toObject(App_Notification_Model.class);


                    // get document link
                    String link = app_notification_model.getNotification_link();

                    Log.i("TAG",link);

                    // WebviewBrowser gets the link under the "WEB" extra; the activity is started
                    // before the interstitial check below.
                    Intent intent = new Intent(MainActivity_E_Paper_Section.this, WebviewBrowser.class);
                    intent.putExtra("WEB", link );
                    startActivity(intent);


                String rload ="MainActivity_Notification_Section Interstitial ads is not load";
                    // Shown only when a load has finished; otherwise only the not-loaded message
                    // is logged.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                        rload = "MainActivity_Notification_Section Interstitial ads is show";
                    }

                Log.i("Tag",rload);

            }
        });
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Loads the second interstitial once, from onCreate.
     */
    private void loadSecondInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitialAd.loadAd(adRequest);
    }

    /**
     * Requests a rewarded video; called from onCreate and again from onRewardedVideoAdClosed, so a
     * fresh one can be ready for onRestart.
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

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or mobile entry is connected or connecting. Example: active network
     * present, Wi-Fi entry null and mobile connected gives true; no active network gives false
     * without checking further.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifi = connectivityManager.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so this reads as (mobile up) or (wifi up), each with its
            // own null check.
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting())
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdFailedToLoad is Called**");
    }

    /**
     * Returns the builder unshown, so the caller decides when to call show(). The Ok button only
     * dismisses the dialog; nothing here closes the activity.
     */
    public AlertDialog.Builder buildNoInternetDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });

        return builder;

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdLeftApplication is Called**");
    }

    /**
     * The adapter created by loadNotifications must exist before onStart calls startListening, and
     * interstitialAd must be built before a row tap can reach it; both are done before onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_notification_section);

        // Home Arrow set
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_home_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // swipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipeContainer);

        screenName = getIntent().getStringExtra("SCREEN_NAME");
        setTitle(screenName);


        // set progressBar  on create
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Check Internet Connection
        // The check only decides whether the dialog is shown. loadNotifications runs whether or
        // not a network is found.
        if (!isNetworkAvailable(this)) {
            // The list is still loaded after the dialog, so a connection that returns lets the
            // live listener fill it.
            buildNoInternetDialog(MainActivity_E_Paper_Section.this).show();
        }


        // Load Notifications
        loadNotifications();
        // Data Loading Reload ** SwipeRefreshLayout  **
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    // Stops the adapter from the previous load, has loadNotifications build and
                    // attach a new one, then starts it; the spinner is cleared by the read's
                    // callbacks inside loadNotifications, not here.
                    @Override
                    public void onRefresh() {
                        adapter.stopListening();
                        loadNotifications();
                        adapter.startListening();
                        Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");

                    }
                }
        );


        // Rewarded Video
        MobileAds.initialize(this, getString(R.string.App_Admob_id));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // adview
        adView = findViewById(R.id.adView2);
        // Hidden, taking no layout space, until the banner's listener sees a load succeed.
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
        // Both interstitials are given the same Interstitial_ad_unit_id resource.
        secondInterstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstitial_ad_unit_id));
        secondInterstitialAd.setAdUnitId(getString(R.string.Interstitial_ad_unit_id));

        secondInterstitialAd.setAdListener(new AdListener() {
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


        loadSecondInterstitialAd();




        // Each callback, a successful load included, starts another request.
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




    }

    @Override
    public void onDestroy() {
        // The rewarded ad instance is told of destroy, pause and resume before the superclass
        // handles each.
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

    /**
     * Runs only on a return from the stopped state, just before onStart, so one return can try the
     * rewarded video here and then the interstitial there.
     */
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
     * Starts live updates whenever the screen becomes visible; onStop stops them again. A ready
     * interstitial is also shown here on first launch and on each return.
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
