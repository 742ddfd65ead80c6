/*
 * Shows a scrolling list of Firestore documents from the "Weekly News Papers" collection, filtered
 * by a value passed in the launching intent, and opens a tapped item's link in WebviewBrowser.
 * onCreate builds the query and adapter through loadNews, then sets up banner, interstitial and
 * rewarded ads. onStart and onStop start and stop the adapter's live listening. The adapter field
 * is shared state: a swipe refresh replaces it with a new instance, so the lifecycle methods act
 * on whichever adapter is current. Interstitials are shown on item taps and on each start, and a
 * loaded rewarded video is shown whenever the activity restarts.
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
import com.prirovio.rajasthan_rojgar_samachar.adapter.Item_model_emplyment_news_adapter;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_employment_news;

public class MainActivity_Employment_News extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Initialised at construction, so the Firestore instance and collection reference exist before
     * onCreate runs.
     */
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private CollectionReference newsCollection = firestore.collection("Weekly News Papers");
    private Item_model_emplyment_news_adapter adapter;
    /**
     * orderBy holds the "WEB" intent extra used as the filter value; pageTitle holds the "WEB1"
     * extra shown as the screen title.
     */
    String orderBy, pageTitle;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    InterstitialAd interstitialAd, yesInterstitialAd;
    private AdView adView;
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Builds a new adapter bound to a live query and attaches it to the RecyclerView. The adapter
     * shows nothing until startListening is called, which onStart or the refresh listener does.
     * Each call replaces the adapter field, so any caller must stop the old adapter before calling
     * this.
     */
    private void loadNews() {

        // Read on every call rather than once; if the extra is absent, getStringExtra returns null
        // and that null becomes the filter value.
        orderBy = getIntent().getStringExtra("WEB");

        Log.i("TAG", "Employment Activity : " + orderBy);

        // Keeps only documents whose order_by equals the extra, highest priority_no first;
        // Firestore needs a composite index over these two fields for an equality filter combined
        // with ordering on a different field.
        Query query = newsCollection
                .whereEqualTo("order_by", orderBy)
                .orderBy("priority_no", Query.Direction.DESCENDING);

        FirestoreRecyclerOptions options = new FirestoreRecyclerOptions.Builder<Item_model_employment_news>()
                .setQuery(query, Item_model_employment_news.class)
                .build();

        adapter = new Item_model_emplyment_news_adapter(options);

        // A separate one-time fetch of the same query, used only to learn when data has arrived;
        // the adapter keeps its own listener.
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {

            public void onSuccess(QuerySnapshot documentSnapshots) {

                // Called after the data is downloaded.
                Log.i("TAG", "QuerySnapshot is Completed");

                // Only success hides the spinner, so after a failed fetch it stays visible while
                // the toast reports the problem.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                Toast.makeText(MainActivity_Employment_News.this,
                        "Data Loading is faild please check your INTERNET", Toast.LENGTH_LONG).show();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        // Tapping a row turns its snapshot into the model, reads its link and opens it in
        // WebviewBrowser under the "WEB" key.
        adapter.setItemClickListener(new Item_model_emplyment_news_adapter.ItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                Item_model_employment_news modelNews = documentSnapshot.toObject(Item_model_employment_news.class);

                String action_link = modelNews.getEmployment_link();

                Log.i("TAG", action_link);

                Intent intent = new Intent(MainActivity_Employment_News.this, WebviewBrowser.class);
                intent.putExtra("WEB", action_link);

                // The browser is started before the interstitial check, so navigation happens
                // whether or not an ad is ready.
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    Log.i("Tag", "MainActivity_Employment_News Interstitial ads is show");
                } else {
                    Log.i("Tag", "MainActivity_Employment_News Interstitial ads is not load");
                }

            }
        });

    }

    /**
     * Requests a fresh interstitial; isLoaded stays false until the request completes, so show
     * calls made before then are skipped.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest); // load InterstitialAd Ad

    }

    private void loadYesInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        yesInterstitialAd.loadAd(adRequest); // load Yes InterstitialAd Ad

    }

    /**
     * The ad unit id comes from string resources; the outcome arrives through the
     * RewardedVideoAdListener callbacks below.
     */
    private void loadRewardedVideoAd() {
        rewardedVideoAd.loadAd(getString(R.string.Rewarded_video_ad_unit_id),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        Log.i("TAG", "MainActivity -  ** onRewardedVideoAdLoaded is Called**");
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
        // Requests the next rewarded video as soon as one is dismissed, so onRestart can show
        // another one later.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__employment__news);

        swipeRefresh = findViewById(R.id.swipeContainer);

        pageTitle = getIntent().getStringExtra("WEB1");

        setTitle(pageTitle);

        progressBar = findViewById(R.id.progressBar);
        // The spinner starts visible and is hidden by the success callback in loadNews.
        progressBar.setVisibility(View.VISIBLE);

        // Must run here, before onStart, so the adapter exists when onStart calls startListening.
        loadNews();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: the old adapter stops listening before loadNews replaces the
                // field, then the new one starts; reversing this would leave the old adapter's
                // listener running with nothing left to stop it.
                adapter.stopListening();
                loadNews();
                adapter.startListening();

                Log.i("TAG", "Start Refresh Listener ** mySwipeRefreshLayout **");

                // Clears the refresh indicator right away, since the new adapter fills itself
                // asynchronously.
                swipeRefresh.setRefreshing(false);
            }
        });

        MobileAds.initialize(this,getString(R.string.App_Admob_id));
        // The rewarded ad instance is tied to this activity, which receives its callbacks; loading
        // it up front gives onRestart a chance of having one ready.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        adView = findViewById(R.id.adView2);
        // The banner stays GONE, taking no space, until the listener below sees an ad load and
        // makes it visible.
        adView.setVisibility(View.GONE);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adView.getVisibility() == View.GONE) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        MobileAds.initialize(this, getString(R.string.App_Admob_id));
        // Both interstitials need their ad unit ids set before any loadAd call.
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

        // The yes interstitial is loaded once here; its listener only defers to the default
        // AdListener behaviour.
        loadYesInterstitialAd();

        // Each callback here calls loadInterstitialAd, so a new request follows a load, a failure,
        // an opening, leaving the app and a close alike.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
                loadInterstitialAd();
            }

            @Override
            public void onAdLeftApplication() {
                loadInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();

    }

    @Override
    public void onDestroy() {
        // Hands the activity's lifecycle to the rewarded ad, releasing it before the activity is
        // torn down; onPause and onResume below do the same for pausing and resuming.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
        Log.i("TAG", "MainActivity - " + "onDestroy" + "  ** onRewardedVideoCompleted is Called - onDestroy **");
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
        Log.i("TAG", "MainActivity - " + "onPause" + "  ** onRewardedVideoCompleted is Called - onPause **");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.i("Tag", "onRestart MainActivity");

        // onRestart runs when the activity returns from being stopped, for example after coming
        // back from WebviewBrowser, so a ready rewarded video is shown at that point.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            Log.i("Tag", "onRestart MainActivity mRewarded Videos is show");
        } else {
            Log.i("Tag", "onRestart MainActivity mRewarded Videos is not load");
        }
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
        Log.i("TAG", "MainActivity - " + "onResume" + "  ** onRewardedVideoCompleted is Called - resume **");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Live updates run only between onStart and onStop; the interstitial check here means an
        // ad can appear each time the activity becomes visible, if one has loaded.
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

}
