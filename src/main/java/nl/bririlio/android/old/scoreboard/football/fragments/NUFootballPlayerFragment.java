/*
 * Shows one football person's details: a header with the name and team logo, above a list filled
 * by NUFootballPlayerAdapter. The ids, team and name come from the arguments or from saved state.
 * refresh requests the person, and onReceivedPerson stores the result and updates the header and
 * list. The loaded person is saved, so recreation reuses it instead of fetching again.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballPlayerAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetPersonHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;

public class NUFootballPlayerFragment extends NUFootballFragment implements FootballGetPersonHelper.PersonListener {

    private NUFootballPlayerAdapter adapter;
    private int personId;
    private int competitionId;
    private int matchId;
    private String team;
    private String personName;
    /**
     * Last loaded person; null until onReceivedPerson runs or a saved one is restored.
     */
    private NUModelFootballPerson person;

    /**
     * competitionId selects the request in refresh: above zero the person is looked up by
     * competition, otherwise by match.
     */
    public static NUFootballPlayerFragment newInstance(int personId, int competitionId, int matchId, String team, String personName) {
        Bundle args = new Bundle();
        args.putInt("person_id", personId);
        args.putInt("match_id", matchId);
        args.putInt("competition_id", competitionId);
        args.putString("team", team);
        args.putString("person_name", personName);
        NUFootballPlayerFragment fragment = new NUFootballPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            personId = getArguments().getInt("person_id");
            competitionId = getArguments().getInt("competition_id");
            matchId = getArguments().getInt("match_id");
            team = getArguments().getString("team");
            personName = getArguments().getString("person_name");
        } else {
            personId = savedInstanceState.getInt("person_id");
            competitionId = savedInstanceState.getInt("competition_id");
            matchId = savedInstanceState.getInt("match_id");
            team = savedInstanceState.getString("team");
            personName = savedInstanceState.getString("person_name");
            // The saved person is reused; if it is null because the request had not returned, a new
            // request is made when the view is created.
            person = savedInstanceState.getParcelable("person");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks itself visible so the base class tracks the page name on resume even when no pager
        // sets the hint.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.old_football_fragment_football_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new NUFootballPlayerAdapter(getActivity());
        ListView list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);
        // Fetches on a fresh start or when no person was saved; otherwise shows the saved person
        // without a request.
        if (savedInstanceState == null || person == null) {
            refresh();
        } else {
            updateStickyHeader(person);
            adapter.setData(person);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("person_id", personId);
        outState.putInt("competition_id", competitionId);
        outState.putInt("match_id", matchId);
        outState.putString("team", team);
        outState.putString("person_name", personName);
        outState.putParcelable("person", person);
    }

    @Override
    public void onDestroyView() {
        // With the adapter dropped, a response that arrives after the view is gone updates only
        // the stored person and skips the list.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        // Example: competitionId 12 requests the person within that competition, while 0 falls
        // back to the match id. The hosting activity must implement
        // NUContentServiceBase.ErrorListener for the cast to succeed.
        if (competitionId > 0) {
            FootballGetPersonHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getPersonByCompetition(competitionId, personId);
        } else {
            FootballGetPersonHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getPersonByMatch(matchId, personId);
        }
    }

    @Override
    public void onReceivedPerson(Uri uri, NUModelFootballPerson person, boolean cached) {
        this.person = person;
        // The header checks getView itself, so a response after the view is destroyed only stores
        // the person.
        updateStickyHeader(person);
        if (adapter != null) {
            adapter.setData(person);
        }
    }

    @Override
    protected void onTrackPageName() {
        NUAnalyticsManager.getInstance().getPageNameTracker().footballPlayer(getActivity());
        // Sends the general player page name, then one with the team and person name.
        NUAnalyticsManager.getInstance().getPageNameTracker().footballPlayer(getActivity(), team, personName);
    }

    private void updateStickyHeader(NUModelFootballPerson person) {
        if (person == null) {
            return;
        }
        // Without a view there are no header widgets to fill.
        if (getView() == null) {
            return;
        }
        TextView nameView = (TextView) getView().findViewById(R.id.name);
        nameView.setText(person.getName());
        ImageView imageView = (ImageView) getView().findViewById(R.id.team_logo);
        // The logo view may be absent from the layout. The URL is a string resource with the
        // stored person's team id formatted into it.
        if (imageView != null) {
            String formattedUrl = String.format(getString(R.string.infostrada_team_logos_large_url), this.person.getTeamId());
            ImageLoader.getInstance().displayImage(formattedUrl, imageView);
        }
    }

}
