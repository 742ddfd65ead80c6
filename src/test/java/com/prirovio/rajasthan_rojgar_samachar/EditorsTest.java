/*
 * Drives each of the five editors from the launcher's menu: it types values into EditTexts, taps
 * the save menu item, and checks the result. It checks the saved item where the app lists it, the
 * toast and screen state that a blank required field gives, and the id and date each editor
 * prefills. A save is judged by the editor finishing and by the document count of the editor's
 * collection.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_Employment_News;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditorsTest extends AppTestBase {

    /**
     * Lists every EditText of the job post editor, in the post model's constructor order.
     * assertRequired fills all of them, so the prefilled id and date are overwritten too.
     */
    static final int[] JOB_POST_FIELDS = {R.id.edit_text_publish_id, R.id.edit_text_title, R.id.edit_text_link,
            R.id.edit_text_date_time, R.id.edit_text_expire_date, R.id.edit_text_categories_State_Wise,
            R.id.edit_text_categories_CentralJobs, R.id.edit_text_categories_PSC_UPSC_Jobs, R.id.edit_text_categories_BankJobs,
            R.id.edit_text_categories_RailwayJobs, R.id.edit_text_categories_Data_Entery_Operator_Jobs,
            R.id.edit_text_categories_SSC_Jobs, R.id.edit_text_categories_HealthJobs, R.id.edit_text_categories_DefenceJobs,
            R.id.edit_text_categories_EngineeringJobs, R.id.edit_text_categories_TeachingJobs,
            R.id.edit_text_categories_AccountingJobs, R.id.edit_text_categories_PoliceJobs, R.id.edit_text_categories_Court_Jobs,
            R.id.edit_text_title_english, R.id.edit_text_link_english, R.id.edit_text_language_hindi,
            R.id.edit_text_language_english, R.id.edit_text_post_link_hindi_new, R.id.edit_text_post_link_english_new};
    /**
     * Like the job post array, each of the other arrays lists all input fields of one editor,
     * including the prefilled priority number and date.
     */
    static final int[] DISTRICT_FIELDS = {R.id.edit_text_priority_no, R.id.edit_text_state_name, R.id.edit_text_district_name,
            R.id.edit_text_district_name_english, R.id.edit_text_district_description, R.id.edit_text_district_link,
            R.id.edit_text_district_create_date};
    static final int[] IMPORTANT_FIELDS = {R.id.edit_text_priority_no, R.id.edit_text_state_name, R.id.edit_text_title,
            R.id.edit_text_orderBy, R.id.edit_text_create_date};
    static final int[] NOTIFICATION_FIELDS = {R.id.edit_text_priority_no, R.id.edit_text_state_name, R.id.edit_text_title,
            R.id.edit_text_title_description, R.id.edit_text_link, R.id.edit_text_create_date};
    static final int[] NEWS_FIELDS = {R.id.edit_text_priority_no, R.id.edit_text_news_name, R.id.edit_text_title,
            R.id.edit_text_orderBy, R.id.edit_text_link, R.id.edit_text_create_date};

    /** Opens the editor from the launcher's menu, types the values (id, text pairs) and saves. */
    static AppCompatActivity save(int menuItem, Object... values) throws Exception {
        AppCompatActivity editor = open(fromMenu(menuItem));
        // values alternate id and text, so an odd count throws ArrayIndexOutOfBoundsException at
        // values[i + 1]. A non-Integer id or non-String text throws ClassCastException.
        for (int i = 0; i < values.length; i += 2) {
            ((EditText) editor.findViewById((Integer) values[i])).setText((String) values[i + 1]);
        }
        // Saving is triggered through the editor's save_note menu item; callers read isFinishing()
        // to tell a save from a rejection.
        shadowOf(editor).clickMenuItem(R.id.save_note);
        return editor;
    }

    @Test
    public void jobPostEditorAddsAPostThatItsTabShows() throws Exception {
        // The BankJobs category is marked "*", which puts the post on tab 3, the bank tab in
        // JobListsTest's CATEGORY_ARGUMENT.
        AppCompatActivity editor = save(R.id.add_job_post, R.id.edit_text_title, "Bank clerk", R.id.edit_text_title_english,
                "Bank clerk (en)", R.id.edit_text_link, "https://bank.example", R.id.edit_text_expire_date, "31 Jan",
                R.id.edit_text_language_hindi, "hindi", R.id.edit_text_categories_BankJobs, "*");
        // The creation date is whatever the editor prefilled, so it is read back from the field
        // rather than known in advance.
        String created = ((EditText) editor.findViewById(R.id.edit_text_date_time)).getText().toString();
        assertTrue(editor.isFinishing());

        MainActivity main = launcher();
        // The row reads title, creation date and expiry: "Bank clerk|<created>|31 Jan".
        assertEquals(Collections.singletonList("Bank clerk|" + created + "|31 Jan"), rows(LauncherTest.selectTab(main, 3).getView(),
                R.id.text_view_post_title, R.id.text_view_create_Date, R.id.text_view_date_time));
    }

    @Test
    public void districtEditorAddsAWebsiteThatTheDistrictTabShows() throws Exception {
        // State "rj" is the state the district tab lists; JobListsTest shows that an "mp" row is
        // left out.
        assertTrue(save(R.id.add_district_website, R.id.edit_text_state_name, "rj", R.id.edit_text_district_name, "Jaipur",
                R.id.edit_text_district_description, "Pink city", R.id.edit_text_district_link, "https://jaipur.example").isFinishing());

        MainActivity main = launcher();
        assertEquals(Collections.singletonList("Jaipur|Pink city"), rows(LauncherTest.page(main, 0).getView(), R.id.nameTxt, R.id.nike_name));
    }

    @Test
    public void importantSectionEditorAddsAnItemThatTheSectionShows() throws Exception {
        assertTrue(save(R.id.add_important_item, R.id.edit_text_state_name, "rj", R.id.edit_text_title, "Weekly papers",
                R.id.edit_text_orderBy, "weekly").isFinishing());

        // The section is opened with the same intent its menu item sends.
        AppCompatActivity important = open(fromMenu(R.id.important_section));
        assertEquals(Collections.singletonList("Weekly papers"), rows(SectionsTest.content(important), R.id.text_view_title));
    }

    @Test
    public void notificationEditorAddsANotificationThatTheSectionShows() throws Exception {
        assertTrue(save(R.id.add_notification, R.id.edit_text_state_name, "rj", R.id.edit_text_title, "Exam dates",
                R.id.edit_text_link, "https://exam.example").isFinishing());

        AppCompatActivity notifications = open(fromMenu(R.id.notification_section));
        // No description was typed, so the second text is empty and the row ends with "|".
        assertEquals(Collections.singletonList("Exam dates|"), rows(SectionsTest.content(notifications),
                R.id.text_view_title, R.id.text_view_description));
    }

    @Test
    public void weeklyNewspaperEditorAddsAPaperThatItsListShows() throws Exception {
        AppCompatActivity editor = save(R.id.add_weekly_newspaper, R.id.edit_text_news_name, "Rojgar", R.id.edit_text_title,
                "Week 12", R.id.edit_text_orderBy, "weekly", R.id.edit_text_link, "https://week12.example");
        String created = ((EditText) editor.findViewById(R.id.edit_text_create_date)).getText().toString();
        assertTrue(editor.isFinishing());

        // The list is opened directly, with "weekly" in WEB (the value typed into Order By) and a
        // second text in WEB1.
        AppCompatActivity news = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity_Employment_News.class)
                .putExtra("WEB", "weekly").putExtra("WEB1", "Weekly Employment News"));
        assertEquals(Collections.singletonList("Week 12|" + created), rows(SectionsTest.content(news),
                R.id.text_view_title, R.id.text_view_date_time));
    }

    /** Each required field left blank: the toast, nothing saved, the screen open; the others may stay empty. */
    static void assertRequired(int menuItem, String collectionName, String toast, int[] fields, int... required) throws Exception {
        // Copied into a list so the final pass can test membership with contains().
        List<Integer> requiredFields = new ArrayList<>();
        for (int field : required) {
            requiredFields.add(field);
        }
        // One save per required field: that field gets two spaces and every other field gets "x",
        // so text made only of spaces must count as blank. For the district editor, the priority
        // number is blanked on the first pass and the district name on the second.
        for (int blank : required) {
            Object[] values = new Object[fields.length * 2];
            for (int i = 0; i < fields.length; i++) {
                values[2 * i] = fields[i];
                values[2 * i + 1] = fields[i] == blank ? "  " : "x";
            }
            AppCompatActivity editor = save(menuItem, values);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
            // Zero after every rejected pass shows that none of them wrote a document. The
            // database is reset only per test, so a stray write would still be counted here.
            assertEquals(0, count(collectionName));
        }
        // Final pass: required fields get "x" and the rest stay empty. This must save and leave
        // exactly one document.
        Object[] values = new Object[fields.length * 2];
        for (int i = 0; i < fields.length; i++) {
            values[2 * i] = fields[i];
            values[2 * i + 1] = requiredFields.contains(fields[i]) ? "x" : "";
        }
        assertTrue(save(menuItem, values).isFinishing());
        assertEquals(1, count(collectionName));
    }

    @Test
    public void eachEditorSavesOnlyWithItsRequiredFields() throws Exception {
        // Each call uses its own collection, so counts from one editor do not affect the next
        // within this test. The toast texts are compared exactly.
        assertRequired(R.id.add_job_post, "RojgarSamachar", "Please Insert a Title , Link , Expire Date , Categories-State Wise ",
                JOB_POST_FIELDS, R.id.edit_text_title, R.id.edit_text_title_english);
        assertRequired(R.id.add_district_website, "State District Websites", "Please Insert a State Name , District Name , Link , Create Date ",
                DISTRICT_FIELDS, R.id.edit_text_priority_no, R.id.edit_text_district_name);
        // Passing the field array itself as required makes every field of the important and news
        // editors required.
        assertRequired(R.id.add_important_item, "App Important Section", "Please Insert a State Name , Title , Order By , Create Date ",
                IMPORTANT_FIELDS, IMPORTANT_FIELDS);
        assertRequired(R.id.add_notification, "App Notification Sections", "Please Insert a State Name , District Name , Link , Create Date ",
                NOTIFICATION_FIELDS, R.id.edit_text_priority_no, R.id.edit_text_state_name, R.id.edit_text_title,
                R.id.edit_text_link, R.id.edit_text_create_date);
        assertRequired(R.id.add_weekly_newspaper, "Weekly News Papers", "Please Insert a State Name , Title , Order By , Link, Create Date ",
                NEWS_FIELDS, NEWS_FIELDS);
    }

    @Test
    public void editorsPrefillTheirIdAndDateWithTheCurrentTime() throws Exception {
        // The id pattern gives 14 digits. The date pattern gives text like "Thu, 1 Jan , 2026
        // 12:00:00", with day and month names in the default locale.
        SimpleDateFormat idFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        int[][] editors = {{R.id.add_job_post, R.id.edit_text_publish_id, R.id.edit_text_date_time},
                {R.id.add_district_website, R.id.edit_text_priority_no, R.id.edit_text_district_create_date},
                {R.id.add_important_item, R.id.edit_text_priority_no, R.id.edit_text_create_date},
                {R.id.add_notification, R.id.edit_text_priority_no, R.id.edit_text_create_date},
                {R.id.add_weekly_newspaper, R.id.edit_text_priority_no, R.id.edit_text_create_date}};
        for (int[] editor : editors) {
            // now is read before the editor opens, so the prefilled id is expected within 5000 ms
            // of it.
            long now = System.currentTimeMillis();
            AppCompatActivity screen = open(fromMenu(editor[0]));
            String id = ((EditText) screen.findViewById(editor[1])).getText().toString();
            String date = ((EditText) screen.findViewById(editor[2])).getText().toString();

            assertTrue(id, id.matches("\\d{14}"));
            assertTrue(id, Math.abs(idFormat.parse(id).getTime() - now) < 5000);
            // Parsed to the same instant, the id and the date field must come from one clock
            // reading, to the second.
            assertEquals(idFormat.parse(id), dateFormat.parse(date));
        }
    }
}
