/*
 * Supplies a view pager with one job-category fragment per page. getItem maps a page position to a
 * newly built fragment, and getCount reports the page count the caller passed in.
 * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for that
 * position, so each page's fragment is normally built once and then reused. The caller's count and
 * the sixteen switch cases have to agree.
 */
package com.prirovio.rajasthan_rojgar_samachar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prirovio.rajasthan_rojgar_samachar.fragment.AccountingJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.BankJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.CentralJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.CourtJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.DataEntryJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.DefenceJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.DistrictListFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.EngineeringJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.HealthJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.LatestJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.PoliceJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.PscUpscJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.RailwayJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.SscJobsFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.StateWiseFragment;
import com.prirovio.rajasthan_rojgar_samachar.fragment.TeachingJobsFragment;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Returned by getCount() as the page count. Only positions 0 to 15 have a matching fragment below.
     */
    int count;

    /**
     * The FragmentManager goes to FragmentPagerAdapter, which adds and tags the page fragments
     * through it. count is stored as given, with no check against the cases in getItem.
     */
    public CategoryPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }


    @Override
    public Fragment getItem(int position) {
        // Each case returns a new instance. For example, position 3 yields BankJobsFragment and
        // position 15 yields LatestJobsFragment.
        switch (position) {
            case 0:
                return new DistrictListFragment();
            case 1:
                return new StateWiseFragment();
            case 2:
                return new CentralJobsFragment();
            case 3:
                return new BankJobsFragment();
            case 4:
                return new RailwayJobsFragment();
            case 5:
                return new PscUpscJobsFragment();
            case 6:
                return new SscJobsFragment();
            case 7:
                return new PoliceJobsFragment();
            case 8:
                return new DefenceJobsFragment();
            case 9:
                return new HealthJobsFragment();
            case 10:
                return new DataEntryJobsFragment();
            case 11:
                return new EngineeringJobsFragment();
            case 12:
                return new TeachingJobsFragment();
            case 13:
                return new AccountingJobsFragment();
            case 14:
                return new CourtJobsFragment();
            case 15:
                return new LatestJobsFragment();
        }
        // Reached for any position outside 0 to 15, including negatives. A count above 16
        // therefore makes the pager ask for a page that has no fragment.
        return null;
    }


    /**
     * The pager builds pages 0 to count minus 1. With count 16 that covers exactly the sixteen
     * cases, and with 0 it shows no pages.
     */
    @Override
    public int getCount() {
        return count;
    }
}
