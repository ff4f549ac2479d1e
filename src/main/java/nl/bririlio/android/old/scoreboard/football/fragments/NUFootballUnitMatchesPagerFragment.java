/*
 * Shows one competition's units as titled pages, each a NUFootballUnitMatchesFragment for that
 * unit. Units are fetched through FootballGetUnitsHelper unless saved state holds them;
 * onReceivedUnits stores them, refreshes the pager and, on the first result only, jumps to the
 * unit the result marks as current. currentUnitItem carries the page to restore across recreation
 * and acts as the first-result sentinel while it is -1.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TitlePageIndicator;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetUnitsHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnit;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnits;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;

public class NUFootballUnitMatchesPagerFragment extends NUFootballFragment implements FootballGetUnitsHelper.UnitsListener {

    private FootballUnitAdapter adapter;

    private NUModelFootballCompetition competition;
    private NUModelFootballUnits units;

    private ViewPager pager;

    /**
     * -1 means the pager has not yet been positioned from a fetched result; after a restore it
     * holds a page position, and after the first result it holds the current unit's id.
     */
    private int currentUnitItem = -1;

    public static NUFootballUnitMatchesPagerFragment newInstance(NUModelFootballCompetition competition){
        Bundle args = new Bundle();
        args.putParcelable("competition", competition);

        NUFootballUnitMatchesPagerFragment fragment = new NUFootballUnitMatchesPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            competition = savedInstanceState.getParcelable("competition");
            units = savedInstanceState.getParcelable("units");
            // A restored index skips the first-result jump, since only -1 triggers it; the saved
            // value is itself -1 if no view existed.
            currentUnitItem = savedInstanceState.getInt("index", 0);
        }
        else {
            competition = (NUModelFootballCompetition) getArguments().getParcelable("competition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_fragment_football_program, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = (ViewPager) view.findViewById(R.id.unit_pager);
        // Pages are added through this fragment's child fragment manager.
        adapter = new FootballUnitAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Before units arrive the adapter has no pages, so this matters only when units were
        // restored, and without animation the restored page appears directly.
        pager.setCurrentItem(currentUnitItem, false);

        ((TitlePageIndicator) view.findViewById(R.id.unit_indicator)).setViewPager(pager);

        if (units == null) {
            refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("competition", competition);
        outState.putParcelable("units", units);
        outState.putInt("index", pager == null ? -1 : pager.getCurrentItem());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view or data exist, so nothing is forwarded then.
        if (adapter == null || pager == null || units == null) {
            return;
        }

        if (isVisibleToUser) {
            // instantiateItem returns the page fragment already held for this position or creates
            // it, so the page on screen also learns it is visible; only true is passed on.
            Fragment currentFragment = (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void refresh() {
        // The hosting activity must implement NUContentServiceBase.ErrorListener, or this cast
        // throws.
        FootballGetUnitsHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getUnits(competition.getCompetitionId());
    }

    @Override
    public void onReceivedUnits(Uri uri, NUModelFootballUnits result, boolean fresh) {
        units = result;
        // Refreshing first gives the pager its pages, so the setCurrentItem below can land on a
        // real position.
        adapter.notifyDataSetChanged();

        // Only switch to current unit the first time
        if (currentUnitItem == -1) {
            currentUnitItem = units.getCurrentUnit();

            int position = 0;
            // Unit ids are strings and the current unit is an int, so each id is parsed and
            // compared, skipping empty or non-numeric ids. With ids "10", "11", "12" and current
            // unit 11, position becomes 1; with no match the pager goes to the first page.
            if (units.getUnits() != null) {
                for (int i = 0; i < units.getUnits().size(); i++) {
                    String unitIdStr = units.getUnits().get(i).getUnitId();
                    if (!TextUtils.isEmpty(unitIdStr)) {
                        try {
                            if (Integer.valueOf(unitIdStr) == currentUnitItem) {
                                position = i;
                                break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (pager != null && position != pager.getCurrentItem()){
                pager.setCurrentItem(position, false);
            }
        }
    }

    class FootballUnitAdapter extends FragmentStatePagerAdapter {

        public FootballUnitAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Expects units to be loaded; titles are only asked for positions below getCount,
            // which is 0 until then.
            return units.getUnits().get(position).getName();
        }

        @Override
        public int getCount() {
            return units == null || units.getUnits() == null ? 0 : units.getUnits().size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the shared competition and its own unit.
            return NUFootballUnitMatchesFragment.newInstance(competition, units.getUnits().get(position));
        }
    }

}
