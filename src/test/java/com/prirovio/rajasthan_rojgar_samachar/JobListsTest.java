/*
 * Fills the "RojgarSamachar" and "State District Websites" collections and checks what the
 * launcher's tabs show. Tab 0 lists one state's district sites, tabs 1 to 14 each list the posts
 * of one category, and tab 15 lists every Hindi-marked post newest first. It also checks that
 * pull-to-refresh swaps in a listening adapter and stops the old one. Two more checks: the English
 * adapter shows English titles, and a tap opens the post's link.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.prirovio.rajasthan_rojgar_samachar.adapter.Note_Item_Adapter_India_Rojgar_Samachar_English;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.District_model;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.WebviewBrowser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JobListsTest extends AppTestBase {

    /** For tabs 1 to 14, the index of the post's category among the model's constructor arguments. */
    static final int[] CATEGORY_ARGUMENT = {0, 5, 6, 8, 9, 7, 11, 17, 13, 12, 10, 14, 15, 16, 18};

    /**
     * categoryArgument comes from CATEGORY_ARGUMENT, whose entry 0 only fills the district tab's
     * place so that tab numbers index the array. For example, tab 3 gives 8 (categories_BankJobs)
     * and tab 1 gives 5 (categories_State_Wise).
     */
    static void addPost(String publishId, String title, String language, int categoryArgument, String mark) throws Exception {
        // Every argument defaults to "", so fields the test does not set are empty rather than
        // null.
        Object[] arguments = new Object[25];
        Arrays.fill(arguments, "");
        arguments[0] = publishId;
        arguments[1] = title;
        arguments[2] = "https://example.org/" + title.replace(' ', '-');
        arguments[3] = "created " + publishId;
        arguments[4] = "expires " + publishId;
        // Index 21 is language_hindi, which holds the "hindi" or "english" mark.
        arguments[21] = language;
        // A categoryArgument of 0 sets no category; any other index receives mark, such as 19 for
        // the English title.
        if (categoryArgument > 0) {
            arguments[categoryArgument] = mark;
        }
        Class<?>[] types = new Class<?>[25];
        Arrays.fill(types, String.class);
        collection("RojgarSamachar").add(Note_Item_India_Rojgar_Samachar.class.getConstructor(types).newInstance(arguments));
    }

    static List<String> postTitles(Fragment page) {
        return rows(page.getView(), R.id.text_view_post_title);
    }

    @Test
    public void districtTabListsTheStateWebsitesByName() throws Exception {
        collection("State District Websites").add(new District_model("rj", "Udaipur", "", "", "https://udaipur.example", "1", "Lakes"));
        // The other state's row and the out-of-order names check both filter and sort: only "rj"
        // rows appear, with Ajmer before Udaipur.
        collection("State District Websites").add(new District_model("mp", "Bhopal", "", "", "https://bhopal.example", "2", "Other state"));
        collection("State District Websites").add(new District_model("rj", "Ajmer", "", "", "https://ajmer.example", "3", "Dargah"));
        MainActivity main = launcher();
        View page = LauncherTest.page(main, 0).getView();

        assertEquals(Arrays.asList("Ajmer|Dargah", "Udaipur|Lakes"), rows(page, R.id.nameTxt, R.id.nike_name));
        assertEquals(".main_activitys.WebviewBrowser https://udaipur.example", tapRow(main, page, 1));
    }

    @Test
    public void eachJobTabShowsThePostsOfItsCategoryInItsLanguageNewestFirst() throws Exception {
        for (int tab = 1; tab <= 14; tab++) {
            // Tab 5 gives id "20260105120000", so later tabs get later ids.
            String id = String.format("202601%02d120000", tab);
            addPost(id, "post " + tab, "hindi", CATEGORY_ARGUMENT[tab], tab == 1 ? "rj" : "*");
            // The English copy's id gets a trailing 1 and its language mark is "english"; no
            // expected list below contains it.
            addPost(id + "1", "english " + tab, "english", CATEGORY_ARGUMENT[tab], tab == 1 ? "rj" : "*");
        }
        // Three extra Hindi posts. An older bank post is listed after "post 3" on tab 3. A
        // state-wise post is marked "*" rather than "rj", and a bank post has an empty mark; these
        // last two appear only on tab 15.
        addPost("20251231000000", "older bank", "hindi", CATEGORY_ARGUMENT[3], "*");
        addPost("20260201000000", "state star", "hindi", CATEGORY_ARGUMENT[1], "*");
        addPost("20260202000000", "bank blank", "hindi", CATEGORY_ARGUMENT[3], "");
        MainActivity main = launcher();

        for (int tab = 1; tab <= 14; tab++) {
            List<String> expected = tab == 3 ? Arrays.asList("post 3", "older bank") : Collections.singletonList("post " + tab);
            assertEquals("tab " + tab, expected, postTitles(LauncherTest.selectTab(main, tab)));
        }
        Fragment latest = LauncherTest.selectTab(main, 15);
        // All seventeen Hindi posts, in descending order of their ids and of the matching creation
        // texts.
        assertEquals(Arrays.asList("bank blank", "state star", "post 14", "post 13", "post 12", "post 11", "post 10",
                "post 9", "post 8", "post 7", "post 6", "post 5", "post 4", "post 3", "post 2", "post 1", "older bank"),
                postTitles(latest));
        // Row 2 is "post 14", showing the creation and expiry text derived from its id.
        assertEquals("post 14|created 20260114120000|expires 20260114120000", rows(latest.getView(),
                R.id.text_view_post_title, R.id.text_view_create_Date, R.id.text_view_date_time).get(2));
    }

    @Test
    public void pullToRefreshReloadsTheListWithAStartedAdapter() throws Exception {
        addPost("20260101000000", "first", "hindi", CATEGORY_ARGUMENT[2], "*");
        MainActivity main = launcher();
        View page = LauncherTest.selectTab(main, 2).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> before = list.getAdapter();

        // The post is added after the refresh, so it can reach the list only through the adapter
        // the refresh installed.
        pullToRefresh(page);
        addPost("20260102000000", "second", "hindi", CATEGORY_ARGUMENT[2], "*");

        assertNotSame(before, list.getAdapter());
        assertEquals(Arrays.asList("second", "first"), rows(page, R.id.text_view_post_title));
        // The refresh must also turn off the spinner that pullToRefresh switched on.
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipeContainer)).isRefreshing());
    }

    @Test
    public void pullToRefreshStopsTheAdapterItReplacesOnEveryTab() throws Exception {
        MainActivity main = launcher();
        List<RecyclerView.Adapter<?>> replaced = new ArrayList<>();
        for (int tab = 0; tab <= 15; tab++) {
            View page = LauncherTest.selectTab(main, tab).getView();
            replaced.add(((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter());
            pullToRefresh(page);
        }
        collection("State District Websites").add(new District_model("rj", "Ajmer", "", "", "https://ajmer.example", "1", "Dargah"));
        for (int tab = 1; tab <= 14; tab++) {
            // The ids only need to differ here; one Hindi post per category tab gives tab 15 its
            // 14 posts.
            addPost("2026010" + tab, "post " + tab, "hindi", CATEGORY_ARGUMENT[tab], tab == 1 ? "rj" : "*");
        }
        idle();

        assertEquals(14, postTitles(LauncherTest.page(main, 15)).size());
        for (int tab = 0; tab <= 15; tab++) {
            // A replaced adapter that still listened would now hold the added documents, so zero
            // items shows that each one was stopped.
            assertEquals("tab " + tab, 0, replaced.get(tab).getItemCount());
        }
    }

    @Test
    public void englishAdapterShowsTheEnglishTitles() throws Exception {
        addPost("1", "hindi title", "hindi", 19, "english title"); // argument 19 is post_title_english
        View page = LauncherTest.page(launcher(), 0).getView();
        // The adapter gets the whole collection with no filter and replaces the page's adapter;
        // FirebaseUI adapters load nothing until startListening() is called.
        Note_Item_Adapter_India_Rojgar_Samachar_English english = new Note_Item_Adapter_India_Rojgar_Samachar_English(
                new FirestoreRecyclerOptions.Builder<Note_Item_India_Rojgar_Samachar>()
                        .setQuery(collection("RojgarSamachar"), Note_Item_India_Rojgar_Samachar.class).build());
        ((RecyclerView) page.findViewById(R.id.recycler_view)).setAdapter(english);
        english.startListening();

        assertEquals(Collections.singletonList("english title"), rows(page, R.id.text_view_post_title));
    }

    @Test
    public void tappingAPostOpensItsLinkInTheBrowser() throws Exception {
        addPost("20260101000000", "court post", "hindi", CATEGORY_ARGUMENT[14], "*");
        MainActivity main = launcher();
        View page = LauncherTest.selectTab(main, 14).getView();

        // Called for its layout, which creates row 0 before it is tapped.
        rows(page, R.id.text_view_post_title);
        ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        WebviewBrowser browser = Robolectric.buildActivity(WebviewBrowser.class, started).setup().get();

        assertEquals("https://example.org/court-post", shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
