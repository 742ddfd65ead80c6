/*
 * Checks that the main screen's tab strip and view pager stay in step in both directions, with
 * each of the 16 positions showing the fragment class listed in TABS, and that each options-menu
 * entry starts its own screen. page finds a pager fragment by the tag the support library's
 * FragmentPagerAdapter gives it, and selectTab selects a tab before doing that lookup.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.prirovio.rajasthan_rojgar_samachar.fragment.*;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_App_Importent_Section;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_E_Paper_Section;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_Notification_Section;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.*;

import org.junit.Test;

public class LauncherTest extends AppTestBase {

    /**
     * Indexed by tab position, so the order here must match the activity's tab order; its 16
     * entries are why the loop below runs to 16.
     */
    static final Class<?>[] TABS = {DistrictListFragment.class, StateWiseFragment.class, CentralJobsFragment.class,
            BankJobsFragment.class, RailwayJobsFragment.class, PscUpscJobsFragment.class, SscJobsFragment.class,
            PoliceJobsFragment.class, DefenceJobsFragment.class, HealthJobsFragment.class, DataEntryJobsFragment.class,
            EngineeringJobsFragment.class, TeachingJobsFragment.class, AccountingJobsFragment.class,
            CourtJobsFragment.class, LatestJobsFragment.class};

    /** The fragment that the pager shows at that position. */
    static Fragment page(MainActivity main, int position) {
        // A position whose fragment the pager has not created yet has no fragment under this tag,
        // so the lookup returns null there.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** Selects the tab as a tap on it does, and returns the fragment shown. */
    static Fragment selectTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // The lookup comes after select() so that the pager has already moved to that position.
        return page(main, position);
    }

    @Test
    public void launcherShowsSixteenTabsInStepWithThePages() {
        MainActivity main = launcher();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.pager);

        assertEquals(16, tabs.getTabCount());
        assertEquals("District Websites", tabs.getTabAt(0).getText().toString());
        assertTrue(page(main, 0) instanceof DistrictListFragment);
        for (int position = 0; position < 16; position++) {
            Fragment shown = selectTab(main, position);
            assertEquals(position, pager.getCurrentItem());
            assertEquals(TABS[position], shown.getClass());
            assertTrue(shown.isResumed());
        }

        // The reverse link: moving the pager to position 4 must select tab 4 as well.
        pager.setCurrentItem(4);
        assertEquals(4, tabs.getSelectedTabPosition());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        // items and screens are paired by index, so items[i] must start screens[i]; reorder both
        // arrays together.
        int[] items = {R.id.important_section, R.id.notification_section, R.id.e_paper_section, R.id.add_job_post,
                R.id.add_district_website, R.id.add_important_item, R.id.add_notification, R.id.add_weekly_newspaper};
        Class<?>[] screens = {MainActivity_App_Importent_Section.class, MainActivity_Notification_Section.class,
                MainActivity_E_Paper_Section.class, Note_Editer_IndiaRojgarSamachar.class, District_Editer.class,
                App_Important_Section_Editer.class, App_Notificcation_Editer.class, Employment_News_Editer.class};
        MainActivity main = launcher();
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // Robolectric removes the intent it returns, so each pass sees only the one its own
            // click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the e-paper entry is checked for extras: the tag e_paper and the name E-Paper
            // match what SectionsTest expects that screen to list and show as its title.
            if (items[i] == R.id.e_paper_section) {
                assertEquals("e_paper", started.getStringExtra("NOTIFICATION_TAG"));
                assertEquals("E-Paper", started.getStringExtra("SCREEN_NAME"));
            }
        }
    }
}
