/*
 * Lists all competitions, fetched through FootballGetCompetitionsHelper and cached in a field that
 * is saved in the bundle, so a recreated view skips the fetch. Each result refills the adapter and
 * may place the first competition in the activity's content container when nothing is live and the
 * container is empty. If the state is already saved, that step waits on pendingContentFragmentView
 * until onResume. A tap on a competition opens it in that container or in a separate activity.
 * adapter is non-null only while the view exists, and results that arrive without a view are
 * dropped.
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

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.activities.NUFootballCompetitionActivity;
import nl.bririlio.android.old.scoreboard.football.adapters.NUFootballCompetitionsAdapter;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetCompetitionsHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveCountManager;

public class NUFootballCompetitionsFragment extends NUFootballFragment implements AdapterView.OnItemClickListener, FootballGetCompetitionsHelper.CompetitionsListener {
    private NUFootballCompetitionsAdapter adapter;
    private List<NUModelFootballCompetition> competitions;
    /**
     * Set when a result arrives after the state was saved. It is not saved itself, so it lasts
     * only as long as this instance.
     */
    private boolean pendingContentFragmentView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            // Null when the saved list was null, which makes onViewCreated fetch again.
            competitions = savedInstanceState.getParcelableArrayList("football_competitions");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_football_fragment_football_list, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new NUFootballCompetitionsAdapter(getActivity());

        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        if(competitions == null) {
            refresh();
        } else {
            adapter.setData(competitions);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onTrackPageName() {
        NUAnalyticsManager.getInstance().getPageNameTracker().footballCompetitions(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A result that arrived after the state was saved may still select a competition now.
        if(pendingContentFragmentView) {
            pendingContentFragmentView = false;
            // Skipped when the view is gone, since onDestroyView clears adapter.
            if(adapter != null) setContentFragmentView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null adapter marks the view as gone; onReceivedCompetitions and onResume check it
        // before they touch the list.
        adapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Before the first result competitions is null, so null is stored and the restored
        // fragment fetches again. Otherwise the delivered list must be an ArrayList for this cast
        // to succeed.
        outState.putParcelableArrayList("football_competitions", (ArrayList<NUModelFootballCompetition>)competitions);
    }

    public void refresh() {
        FootballGetCompetitionsHelper.getInstance(this, (NUContentServiceBase.ErrorListener) getActivity()).getCompetititons();
    }

    @Override
    public void onReceivedCompetitions(Uri uri, List<NUModelFootballCompetition> competitions, boolean isStale) {
        // A result that arrives with no view is ignored entirely; competitions is not updated
        // either.
        if(adapter == null) return;

        this.competitions = competitions;

        adapter.setData(competitions);

        // Runs on every result, including stale ones. The empty-container check in
        // setContentFragmentView keeps it from replacing a competition that is already shown.
        // After the state was saved it is postponed until the fragment resumes.
        if(isStateSaved()) {
            pendingContentFragmentView = true;
        } else {
            setContentFragmentView();
        }
    }

    private void setContentFragmentView() {
        // automatically show the first competition when nothing is live and the content container is still empty
        if(competitions != null && !competitions.isEmpty() && NUFootballLiveCountManager.getInstance().getLiveCount() <= 0 && getActivity().findViewById(R.id.football_content_fragment_container) != null && getFragmentManager().findFragmentById(R.id.football_content_fragment_container) == null) {
            showCompetition(competitions.get(0));
        }
    }

    private void showCompetition(NUModelFootballCompetition competition) {
        // do nothing if this fragment is no longer attached to an activity
        Activity activity = getActivity();

        if(activity == null) return;

        // without the content fragment container, open a separate activity
        if(activity.findViewById(R.id.football_content_fragment_container) == null) {
            Intent intent = new Intent(getActivity(), NUFootballCompetitionActivity.class);
            intent.putExtra("competition", competition);

            startActivity(intent);

        // otherwise we place the new fragment, adding it to the back stack if it replaces another one
        } else {
            NUFootballCompetitionFragment competitionFragment = NUFootballCompetitionFragment.newInstance(competition);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.football_content_fragment_container, competitionFragment);

            // This check runs before commit, so it sees the container's current fragment. The
            // automatic first placement into an empty container is not stacked, so Back never
            // returns to an empty container; replacing a competition already shown is stacked.
            if (getFragmentManager().findFragmentById(R.id.football_content_fragment_container) != null)
                transaction.addToBackStack(null);

            transaction.commit();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Object item = adapter.getItem(i);

        // Rows holding any other type of item are ignored.
        if(!(item instanceof NUModelFootballCompetition)) {
            return;
        }

        NUModelFootballCompetition competition = (NUModelFootballCompetition) item;

        showCompetition(competition);
    }
}
