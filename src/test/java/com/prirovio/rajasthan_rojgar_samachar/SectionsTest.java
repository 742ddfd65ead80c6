/*
 * Checks the list screens reached from the main menu against the in-memory Firestore stub: each
 * test adds documents to a collection, opens a screen, then checks which rows appear, in which
 * order, and what a tap starts. Documents are added before the screen opens, except in the refresh
 * test. That test adds them afterwards to show that adapters replaced by pull-to-refresh no longer
 * receive them, since FirebaseFirestore.store runs every listener still registered on the
 * collection.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirovio.rajasthan_rojgar_samachar.item_modal.App_Notification_Model;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_App_Importent_Section;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_employment_news;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_Employment_News;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SectionsTest extends AppTestBase {

    /**
     * Compared exactly, so the newline and leading spaces must match the toast the screens show.
     */
    static final String SUCCESS_TOAST = "All Data Loading is\n   -- successful --";

    static View content(AppCompatActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void importantSectionListsStateItemsAndOpensTheirWeeklyNews() throws Exception {
        // Only the two rj items are expected, newest fourth field first: 20260201000000 (High)
        // above 20260101000000 (Low), with the up item left out.
        collection("App Important Section").add(new Item_model_App_Importent_Section("rj", "Low", "", "20260101000000", "low_papers"));
        collection("App Important Section").add(new Item_model_App_Importent_Section("up", "Other", "", "20260301000000", "other"));
        collection("App Important Section").add(new Item_model_App_Importent_Section("rj", "High", "", "20260201000000", "high_papers"));
        AppCompatActivity important = open(fromMenu(R.id.important_section));

        assertEquals(Arrays.asList("High", "Low"), rows(content(important), R.id.text_view_title));
        ((RecyclerView) important.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Intent started = shadowOf(important).getNextStartedActivity();
        assertEquals(".main_activitys.MainActivity_Employment_News", started.getComponent().getShortClassName());
        assertEquals("low_papers", started.getStringExtra("WEB"));
        assertEquals("Weekly Employment News", started.getStringExtra("WEB1"));
    }

    @Test
    public void weeklyNewsListsThePapersOfTheChosenItem() throws Exception {
        // Only the two weekly papers match the WEB extra, newest fifth field first: Week 2
        // (20260108000000) lists above Week 1 (20260101000000), and Monthly is left out.
        collection("Weekly News Papers").add(new Item_model_employment_news("n", "Week 1", "https://w1.example", "1 Jan", "20260101000000", "weekly"));
        collection("Weekly News Papers").add(new Item_model_employment_news("n", "Monthly", "https://m.example", "2 Jan", "20260301000000", "monthly"));
        collection("Weekly News Papers").add(new Item_model_employment_news("n", "Week 2", "https://w2.example", "8 Jan", "20260108000000", "weekly"));
        // These are the two extras the important section's row tap sends, so this opens the screen
        // as that tap would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_Employment_News.class)
                .putExtra("WEB", "weekly").putExtra("WEB1", "Weekly Employment News");
        AppCompatActivity news = open(intent);

        assertEquals("Weekly Employment News", news.getTitle().toString());
        assertEquals(Arrays.asList("Week 2|8 Jan", "Week 1|1 Jan"), rows(content(news), R.id.text_view_title, R.id.text_view_date_time));
        // tapRow gives the started screen's short class name and its URL; row 1 is Week 1, so the
        // URL is its link.
        assertEquals(".main_activitys.WebviewBrowser https://w1.example", tapRow(news, content(news), 1));
    }

    @Test
    public void notificationSectionListsStateNotificationsByPriority() throws Exception {
        // All three go into one collection: the screen is expected to list the two rj notices, New
        // (20260201000000) above Old, and leave out the e_paper entry.
        collection("App Notification Sections").add(new App_Notification_Model("rj", "Old", "d1", "https://old.example", "", "20260101000000"));
        collection("App Notification Sections").add(new App_Notification_Model("e_paper", "Paper", "d2", "https://paper.example", "", "20260301000000"));
        collection("App Notification Sections").add(new App_Notification_Model("rj", "New", "d3", "https://new.example", "", "20260201000000"));
        AppCompatActivity notifications = open(fromMenu(R.id.notification_section));

        assertEquals("Notifications", notifications.getTitle().toString());
        assertEquals(Arrays.asList("New|d3", "Old|d1"), rows(content(notifications), R.id.text_view_title, R.id.text_view_description));
        assertEquals(".main_activitys.WebviewBrowser https://old.example", tapRow(notifications, content(notifications), 1));
    }

    @Test
    public void ePaperSectionListsItsTagAndToastsEachSuccessfulRead() throws Exception {
        // The e-paper screen reads the same collection as the notifications screen but is expected
        // to keep only e_paper entries, with Paper B (20260201000000) above Paper A.
        collection("App Notification Sections").add(new App_Notification_Model("e_paper", "Paper A", "a", "https://a.example", "", "20260101000000"));
        collection("App Notification Sections").add(new App_Notification_Model("rj", "Notice", "n", "https://n.example", "", "20260301000000"));
        collection("App Notification Sections").add(new App_Notification_Model("e_paper", "Paper B", "b", "https://b.example", "", "20260201000000"));
        AppCompatActivity ePaper = open(fromMenu(R.id.e_paper_section));

        assertEquals("E-Paper", ePaper.getTitle().toString());
        assertTrue((ePaper.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // No dialog appears while a network is present; the last test shows the warning when there
        // is none.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Paper B|b", "Paper A|a"), rows(content(ePaper), R.id.text_view_title, R.id.text_view_description));
        // One success toast is expected after the first read.
        assertEquals(SUCCESS_TOAST, ShadowToast.getTextOfLatestToast());
        assertEquals(".main_activitys.WebviewBrowser https://a.example", tapRow(ePaper, content(ePaper), 1));

        pullToRefresh(content(ePaper));
        // The refresh reads again, so a second success toast brings the count to 2.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(((SwipeRefreshLayout) ePaper.findViewById(R.id.swipeContainer)).isRefreshing());
        // After the refresh ends, both the spinner and the progress bar must be stopped;
        // INVISIBLE, not GONE, is the expected state.
        assertEquals(View.INVISIBLE, ePaper.findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * Each screen opens on empty collections, so the adapter taken before the refresh is the one
     * the refresh replaces; documents are added only once all four screens are open.
     */
    @Test
    public void pullToRefreshStopsTheAdapterItReplacesOnEachSection() throws Exception {
        Intent weekly = new Intent(RuntimeEnvironment.getApplication(), MainActivity_Employment_News.class).putExtra("WEB", "weekly");
        List<RecyclerView.Adapter<?>> replaced = new ArrayList<>();
        for (Intent intent : Arrays.asList(fromMenu(R.id.important_section), fromMenu(R.id.notification_section), fromMenu(R.id.e_paper_section), weekly)) {
            AppCompatActivity section = open(intent);
            replaced.add(((RecyclerView) section.findViewById(R.id.recycler_view)).getAdapter());
            pullToRefresh(content(section));
        }
        collection("App Important Section").add(new Item_model_App_Importent_Section("rj", "Item", "", "1", "papers"));
        collection("App Notification Sections").add(new App_Notification_Model("rj", "Notice", "", "https://n.example", "", "1"));
        collection("App Notification Sections").add(new App_Notification_Model("e_paper", "Paper", "", "https://p.example", "", "1"));
        collection("Weekly News Papers").add(new Item_model_employment_news("n", "Week", "https://w.example", "", "1", "weekly"));
        idle();

        for (RecyclerView.Adapter<?> adapter : replaced) {
            // Had a replaced adapter kept its registration, store would run its listener on each
            // add and its count would become 1.
            assertEquals(0, adapter.getItemCount());
        }
    }

    @Test
    public void ePaperSectionWarnsOfNoNetworkAndStillLoads() throws Exception {
        collection("App Notification Sections").add(new App_Notification_Model("e_paper", "Paper", "p", "https://p.example", "", "1"));
        // With no active network info set, the e-paper screen is expected to show its no-internet
        // dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppCompatActivity ePaper = open(fromMenu(R.id.e_paper_section));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The list still loads, since the documents come from the in-memory stub rather than a
        // network.
        assertEquals(Arrays.asList("Paper"), rows(content(ePaper), R.id.text_view_title));
    }
}
