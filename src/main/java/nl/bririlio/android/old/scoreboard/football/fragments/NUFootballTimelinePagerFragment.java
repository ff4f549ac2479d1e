/*
 * Shows a list of football matches as swipeable pages, one NUFootballTimelineFragment per match,
 * opening on a chosen match. The list and starting index come from newInstance's arguments, or
 * from saved state after recreation, and onCreate must fill them before onViewCreated builds the
 * pager. The adapter reads the shared matches field directly, and onSaveInstanceState writes back
 * the page the user has reached, so a recreated fragment reopens there.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.fenravo.nusport.R;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;

public class NUFootballTimelinePagerFragment extends Fragment {

    private List<NUModelFootballMatch> matches;
    private int matchIndex;

    private ViewPager pager;

    /**
     * The keys "matches" and "match_index" must match those read in onCreate; a caller opening the
     * third match passes index 2.
     */
    public static NUFootballTimelinePagerFragment newInstance(ArrayList<NUModelFootballMatch> matches, int matchIndex) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("matches", matches);
        args.putInt("match_index", matchIndex);

        NUFootballTimelinePagerFragment fragment = new NUFootballTimelinePagerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, so after recreation the page last shown returns instead
        // of the starting index; a missing index reads as 0.
        if (savedInstanceState == null) {
            matches = getArguments().getParcelableArrayList("matches");
            matchIndex = getArguments().getInt("match_index", 0);
        }
        else {
            matches = savedInstanceState.getParcelableArrayList("matches");
            matchIndex = savedInstanceState.getInt("match_index", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_activity_football_timeline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = (ViewPager) view.findViewById(R.id.match_pager);
        // Pages go through the child fragment manager because they live inside this fragment, not
        // directly in the activity.
        TimelinePagerAdapter adapter = new TimelinePagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(matchIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // matches came from getParcelableArrayList, so at runtime it is already an ArrayList and
        // this cast holds.
        outState.putParcelableArrayList("matches", (ArrayList<? extends Parcelable>) matches);
        // Saves the page now showing, which may differ from the starting index; the held index if
        // the view was never created.
        outState.putInt("match_index", pager == null ? matchIndex : pager.getCurrentItem());
    }

    private class TimelinePagerAdapter extends FragmentStatePagerAdapter {

        public TimelinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The state adapter may drop and later rebuild pages away from the one shown, so each
            // page is built again from its match alone.
            return NUFootballTimelineFragment.newInstance(matches.get(position));
        }

        @Override
        public int getCount() {
            return matches == null ? 0 : matches.size();
        }
    }
}
