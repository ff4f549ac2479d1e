/*
 * Lists the matches of one unit of a competition and opens a tapped match in a swipeable timeline.
 * The competition and unit come from arguments or saved state; the matches are fetched through
 * FootballGetUnitMatchesHelper, with this fragment as listener, unless saved state already holds
 * them. A tap either starts NUFootballTimelineActivity or, when the activity's layout has a
 * content container, swaps in NUFootballTimelinePagerFragment, both given the full match list and
 * the tapped match's index.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import hu.fenravo.nusport.R;

import junit.framework.Assert;

import nl.bririlio.android.old.scoreboard.football.activities.NUFootballTimelineActivity;
import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballUnitMatchesAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetUnitMatchesHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnit;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnitMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;

public class NUFootballUnitMatchesFragment extends NUFootballFragment implements AdapterView.OnItemClickListener, FootballGetUnitMatchesHelper.UnitMatchesListener {

    private NUFootballUnitMatchesAdapter adapter;

    private NUModelFootballCompetition competition;
    private NUModelFootballUnit unit;
    private NUModelFootballUnitMatches unitMatches;

    public static NUFootballUnitMatchesFragment newInstance(NUModelFootballCompetition competition, NUModelFootballUnit unit) {
        Bundle args = new Bundle();
        args.putParcelable("competition", competition);
        args.putParcelable("unit", unit);

        NUFootballUnitMatchesFragment fragment = new NUFootballUnitMatchesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start unitMatches stays null, which makes onViewCreated fetch the matches;
        // after recreation the saved matches are reused and no request is made.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();

            competition = arguments.getParcelable("competition");
            unit = arguments.getParcelable("unit");
        }
        else {
            competition = savedInstanceState.getParcelable("competition");
            unit = savedInstanceState.getParcelable("unit");
            unitMatches = savedInstanceState.getParcelable("unit_matches");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_fragment_football_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is made for each view, so it is filled here from held data or, once
        // fetched, in onReceivedUnitMatches.
        adapter = new NUFootballUnitMatchesAdapter(getActivity());

        ListView list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        if (unitMatches == null) {
            refresh();
        }
        else {
            adapter.setData(unitMatches.getMatches());
        }
    }

    @Override
    protected void onTrackPageName() {
        // junit Assert throws if either is null, so tracking needs onCreate to have run first. Two
        // page names are reported: one for the competition and one for the competition with this
        // unit.
        Assert.assertNotNull(competition);
        Assert.assertNotNull(unit);

        NUAnalyticsManager.getInstance().getPageNameTracker().unitMatches(getActivity(), competition);
        NUAnalyticsManager.getInstance().getPageNameTracker().unitMatches(getActivity(), competition, unit);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("competition", competition);
        outState.putParcelable("unit", unit);
        // Saving the fetched matches lets a recreated fragment skip the request; null is saved if
        // none has arrived yet.
        outState.putParcelable("unit_matches", unitMatches);
    }

    @Override
    public void refresh() {
        // The hosting activity must implement NUContentServiceBase.ErrorListener, or this cast
        // throws ClassCastException; results come back through onReceivedUnitMatches.
        FootballGetUnitMatchesHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getUnitMatches(competition.getCompetitionId(), unit.getUnitId());
    }

    @Override
    public void onReceivedUnitMatches(Uri uri, NUModelFootballUnitMatches result, boolean fresh) {
        // Each result replaces the held matches and refills the list; the uri and fresh flag are
        // not used.
        unitMatches = result;
        adapter.setData(unitMatches.getMatches());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        // Only match rows open a timeline; tapping any other item type does nothing.
        if (!(item instanceof NUModelFootballMatch)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Whether the activity's layout holds the content container decides between the one-pane
        // and two-pane handling.
        if (activity.findViewById(R.id.football_content_fragment_container) == null) {
            // One pane layout

            Intent intent = new Intent(getActivity(), NUFootballTimelineActivity.class);
            // These extra keys match the pager fragment's arguments; tapping the third match sends
            // the whole list with match_index 2, so the timeline opens there and can swipe to its
            // neighbours.
            intent.putParcelableArrayListExtra("matches", unitMatches.getMatches());
            intent.putExtra("match_index", unitMatches.getMatches().indexOf(item));

            startActivity(intent);
        }
        else {
            // Two pane layout

            NUFootballTimelinePagerFragment timelineFragment = NUFootballTimelinePagerFragment.newInstance(unitMatches.getMatches(), unitMatches.getMatches().indexOf(item));

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.football_content_fragment_container, timelineFragment);
            // Adding to the back stack lets Back restore what the container showed before.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

}
