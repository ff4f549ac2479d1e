/*
 * Hosts a swipeable pager of five day-match lists, from two days back to two days ahead, with a
 * title indicator. Each page is a NUFootballDayMatchesFragment built from one day constant. That
 * same constant drives the page's date offset and decides whether it subscribes to live updates.
 * The selected page is kept across recreation and defaults to today.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TitlePageIndicator;

import hu.fenravo.nusport.R;

public class NUFootballDayMatchesPagerFragment extends Fragment {

    public static final String DAY_EERGISTER = "Eergisteren";
    public static final String DAY_GISTEREN = "Gisteren";
    public static final String DAY_VANDAAG = "Vandaag";
    public static final String DAY_MORGEN = "Morgen";
    public static final String DAY_OVERMORGEN = "Overmorgen";

    private FootballDayAdapter adapter;
    private ViewPager pager;
    /**
     * Index into the days array; 2 is Vandaag, so a first start opens on today.
     */
    private int currentDayItem = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentDayItem = savedInstanceState.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.old_football_fragment_football_live_matches, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.day_pager);
        adapter = new FootballDayAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // The restored index is applied after the adapter is set, and TitlePageIndicator then
        // follows the pager.
        pager.setCurrentItem(currentDayItem);
        ((TitlePageIndicator) view.findViewById(R.id.day_indicator)).setViewPager(pager);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the live pager position when the view exists, otherwise the value restored in
        // onCreate.
        outState.putInt("index", pager != null ? pager.getCurrentItem() : currentDayItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, when there is no pager or adapter yet.
        if (adapter == null || pager == null) {
            return;
        }
        if (isVisibleToUser) {
            // instantiateItem returns the existing fragment for the current position or creates
            // it. Passing visibility to it lets that page track its page name.
            Fragment fragment = (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
        }
    }

    private class FootballDayAdapter extends FragmentStatePagerAdapter {

        /**
         * The order sets the page positions and keeps Vandaag at index 2, matching the default
         * currentDayItem.
         */
        private final String[] days = new String[]{
                DAY_EERGISTER,
                DAY_GISTEREN,
                DAY_VANDAAG,
                DAY_MORGEN,
                DAY_OVERMORGEN
        };

        public FootballDayAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int index) {
            return NUFootballDayMatchesFragment.newInstance(days[index]);
        }

        @Override
        public int getCount() {
            return days.length;
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return days[index];
        }
    }
}
