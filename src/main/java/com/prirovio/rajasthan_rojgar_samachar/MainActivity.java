/*
 * Builds the launcher. A tab layout is filled from the category_tabs string array, a ViewPager's
 * adapter is given that same tab count, and two listeners keep tab and page selection in step both
 * ways. The tabs are added before the adapter is built because the page count is read from the tab
 * layout at that moment. The options menu turns each known item id into an explicit intent and
 * starts it. Ids it does not know fall through to the superclass.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_App_Importent_Section;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_E_Paper_Section;
import com.prirovio.rajasthan_rojgar_samachar.main_activitys.MainActivity_Notification_Section;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.App_Important_Section_Editer;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.App_Notificcation_Editer;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.District_Editer;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.Employment_News_Editer;
import com.prirovio.rajasthan_rojgar_samachar.note_editer.Note_Editer_IndiaRojgarSamachar;

/**
 * Launcher: the category tabs over CategoryPagerAdapter, and a menu to the other sections and the
 * editors.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.pager);
        for (String title : getResources().getStringArray(R.array.category_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The count is read after the loop, so four titles in category_tabs build the adapter with
        // 4, and a title added to the array adds a page as well.
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // The adapter has no page titles, so tab and page are kept in step by their listeners.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Every case assigns intent and breaks, and only the default returns early, so intent is
        // always set when startActivity runs below.
        switch (item.getItemId()) {
            case R.id.important_section:
                intent = new Intent(this, MainActivity_App_Importent_Section.class);
                break;
            case R.id.notification_section:
                intent = new Intent(this, MainActivity_Notification_Section.class);
                break;
            case R.id.e_paper_section:
                intent = new Intent(this, MainActivity_E_Paper_Section.class);
                // Only the e-paper screen is started with extras: a tag and its screen title from
                // the string resources.
                intent.putExtra("NOTIFICATION_TAG", "e_paper");
                intent.putExtra("SCREEN_NAME", getString(R.string.e_paper));
                break;
            case R.id.add_job_post:
                intent = new Intent(this, Note_Editer_IndiaRojgarSamachar.class);
                break;
            case R.id.add_district_website:
                intent = new Intent(this, District_Editer.class);
                break;
            case R.id.add_important_item:
                intent = new Intent(this, App_Important_Section_Editer.class);
                break;
            case R.id.add_notification:
                intent = new Intent(this, App_Notificcation_Editer.class);
                break;
            case R.id.add_weekly_newspaper:
                intent = new Intent(this, Employment_News_Editer.class);
                break;
            default:
                // Other ids are left to the superclass, and its result is returned unchanged.
                return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        // True reports the selection as handled once the activity has been started.
        return true;
    }
}
