/*
 * Shows the persons of one competition overview in a list and opens a player screen when one is
 * tapped. The overview is fetched by competition id through FootballGetCompetitionOverviewHelper,
 * which calls back onReceivedCompetitionOverview. The result is kept in a field and saved in the
 * bundle, so a recreated view refills the adapter without a new fetch. A tap opens the player
 * either in a separate activity or in the host's content container, depending on whether the
 * activity's layout has that container.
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

import nl.bririlio.android.old.scoreboard.football.activities.NUFootballPlayerActivity;
import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballCompetitionOverviewAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetCompetitionOverviewHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetitionOverview;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;

public class NUFootballCompetitionOverviewFragment extends NUFootballFragment implements AdapterView.OnItemClickListener, FootballGetCompetitionOverviewHelper.CompetitionOverviewListener {
    private static String TAG = "NUFootballCompetitionOverviewFragment";
    /**
     * Comes from the arguments set by newInstance on first creation and from the saved bundle
     * afterwards.
     */
    private NUModelFootballCompetition competition;
    /**
     * Null until the first result arrives; while it is null, onViewCreated starts a fetch.
     */
    private NUModelFootballCompetitionOverview competitionOverview;

    private NUFootballCompetitionOverviewAdapter adapter;

    public static NUFootballCompetitionOverviewFragment newInstance(NUModelFootballCompetition competition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);

        NUFootballCompetitionOverviewFragment fragment = new NUFootballCompetitionOverviewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState == null) {
            competition = getArguments().getParcelable("competition");
        } else {
            competition = savedInstanceState.getParcelable("competition");
            competitionOverview = savedInstanceState.getParcelable("competition_overview");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_fragment_football_list, container, false);
    }

    @Override
    protected void onTrackPageName() {
        // No page is tracked while the competition is unknown.
        if(competition != null)
            NUAnalyticsManager.getInstance().getPageNameTracker().footballCompetitionOverview(getActivity(), competition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each view gets a new adapter, so any cached data must be set on it again below.
        adapter = new NUFootballCompetitionOverviewAdapter(getActivity());

        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // After recreation with a saved overview, the data goes straight into the adapter. On
        // first creation nothing is cached, so refresh starts a request.
        if(competitionOverview == null) {
            refresh();
        } else {
            adapter.setData(competitionOverview);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    public void refresh() {
        // The hosting activity is cast to the helper's ErrorListener, so it must implement that
        // interface or this throws ClassCastException. The competition must be non-null here for
        // its id to be read.
        FootballGetCompetitionOverviewHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getCompetitionOverview(competition.getCompetitionId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("competition", competition);
        outState.putParcelable("competition_overview", competitionOverview);
    }

    @Override
    public void onReceivedCompetitionOverview(Uri uri, NUModelFootballCompetitionOverview competitionOverview, boolean isStale) {
        // store in global var so we can store in bundle
        this.competitionOverview = competitionOverview;

        // Each delivery, stale or not, replaces the adapter's data.
        adapter.setData(competitionOverview);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // do nothing if this fragment is no longer attached to an activity
        Activity activity = getActivity();
        if(activity == null) return;

        // The item at the tapped position is expected to be a person; the cast throws otherwise.
        NUModelFootballPerson personDetails = (NUModelFootballPerson) adapter.getItem(i);

        // without the content fragment container, open a separate activity
        if(activity.findViewById(R.id.football_content_fragment_container) == null) {
            Intent intent = new Intent(getActivity(), NUFootballPlayerActivity.class);

            // the activity has no fragment arguments, so pass the params as extras
            intent.putExtra("competition_id", competition.getCompetitionId());
            intent.putExtra("person_id", personDetails.getPersonId());
            intent.putExtra("team", personDetails.getTeam());
            intent.putExtra("person_name", personDetails.getName());

            getActivity().startActivity(intent);

        } else { // otherwise we place the new fragment AND add it to the back stack

            // The fragment gets the same person, competition, team and name values that the
            // activity path passes as extras.
            NUFootballPlayerFragment playerFragment = NUFootballPlayerFragment.newInstance(personDetails.getPersonId(), competition.getCompetitionId(), 0, personDetails.getTeam(), personDetails.getName());

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.football_content_fragment_container, playerFragment);
            // Back then pops the player and brings back the container's previous content.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
