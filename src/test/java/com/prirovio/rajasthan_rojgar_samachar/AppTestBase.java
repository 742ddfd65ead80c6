/*
 * Runs every subclass test under Robolectric and gives it static helpers. They provide a Firestore
 * collection handle and a document count, the launcher and the intents its menu sends, and
 * activities built from those intents. Others idle the main looper, lay out a RecyclerView to read
 * or tap its rows, and fire its pull-to-refresh listener.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the tests: an empty database per test, screens opened as the app opens them, rows read off the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void emptyDatabase() throws Exception {
        // Clears the static field named "instance" by reflection, so the next getInstance() builds
        // a new object. If the class has no such field, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field instance = FirebaseFirestore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static CollectionReference collection(String name) {
        return FirebaseFirestore.getInstance().collection(name);
    }

    static int count(String collectionName) {
        // getResult() is called at once without waiting, so the query task must already be
        // complete on return; a Task that is not complete throws IllegalStateException.
        return collection(collectionName).get().getResult().getDocuments().size();
    }

    static MainActivity launcher() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent that the launcher's menu item sends. */
    static Intent fromMenu(int itemId) {
        MainActivity main = launcher();
        shadowOf(main).clickMenuItem(itemId);
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; an intent with only an action has none, and
        // getComponent() then returns null.
        Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and reads the given TextView of each row, "|"-joined when several. */
    static List<String> rows(View root, int... textIds) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Rows exist only after layout, so the list is measured exactly 1080 by 20000 pixels to
        // bind many rows at once; rows below that height are not read. Every row needs a TextView
        // for each id. The "|" is added only when the builder is non-empty, so texts ("", "b")
        // give "b" while ("a", "") give "a|".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : textIds) {
                row.append(row.length() == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Taps the row and returns the link that the started WebviewBrowser gets. */
    static String tapRow(Activity activity, View root, int row) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.getChildAt(row).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getShortClassName() + " " + started.getStringExtra("WEB");
    }

    /** Pulls to refresh as the user's swipe does. */
    static void pullToRefresh(View root) throws Exception {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeContainer);
        // The refresh listener is read from the private field mListener and called directly.
        // Before that, setRefreshing(true) sets the state a swipe would set, and idle() afterwards
        // runs any work the listener posted.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }
}
