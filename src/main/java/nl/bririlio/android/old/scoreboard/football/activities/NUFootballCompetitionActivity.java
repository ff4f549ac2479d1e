/*
 * Shows a football competition in a fragment. The competition model comes either from an intent
 * extra or from a fetch by id when only a push-notification id extra is present. A fetched model
 * is written back into the intent as "competition", so the fragment, which gets the intent extras
 * as arguments, can read it. If the fetch result arrives after the state is saved,
 * pendingFragmentLoad defers the fragment commit until onPostResume. On recreation only the model
 * is read back from saved state; no fragment is added in that case.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetCompetitionHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballCompetitionFragment;

public class NUFootballCompetitionActivity extends NUFootballLiveCountActivity implements FootballGetCompetitionHelper.CompetitionListener {

    private NUModelFootballCompetition competition;

    private boolean pendingFragmentLoad;

    @Override
    protected int getLayoutResource() {
        return R.layout.old_football_activity_football_competition;
    }

    /**
     * Puts only the id extra in the intent, so onCreate takes the fetch path.
     */
    public static void startActivity(Context context, int competitionId) {
        Intent intent = new Intent(context, NUFootballCompetitionActivity.class);
        intent.putExtra("nu_push_notification_competition_id", competitionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            competition = savedInstanceState.getParcelable("competition");
        } else {
            Bundle bundle = getIntent().getExtras();

            if (bundle == null) {
                return;
            }

            if (bundle.containsKey("competition")) {
                competition = getIntent().getParcelableExtra("competition");
                loadAd();
                loadFragment();
            } else if (bundle.containsKey("nu_push_notification_competition_id")) {
                // A missing id reads as -1. Only positive ids are fetched, so 0 or a missing id
                // loads no fragment.
                int competitionId = bundle.getInt("nu_push_notification_competition_id", -1);
                if (competitionId > 0) {
                    FootballGetCompetitionHelper.getInstance(this, this).getCompetitionSmallOverview(competitionId);
                }
            }
        }
    }


    private void loadFragment() {
        NUFootballCompetitionFragment fragment = new NUFootballCompetitionFragment();
        // The arguments include "competition" once onReceivedCompetition has stored it in the
        // intent.
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.football_activity_fragment_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("competition", competition);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is set when a result arrived after the state was saved. It is cleared before
        // loading so the deferred load runs once.
        if (pendingFragmentLoad) {
            pendingFragmentLoad = false;
            loadAd();
            loadFragment();
        }
    }

    private void loadAd() {
    }

    @Override
    public void onReceivedCompetition(Uri metadata, NUModelFootballCompetition competition, boolean fetchedFromNetwork) {
        this.competition = competition;
        // Stored in the intent so the arguments that loadFragment passes carry the fetched model.
        getIntent().putExtra("competition", this.competition);
        // A plain commit after the state is saved throws IllegalStateException, so in that case
        // the load waits for onPostResume.
        if (getSupportFragmentManager().isStateSaved()) {
            pendingFragmentLoad = true;
            return;
        }
        loadAd();
        loadFragment();
    }

}
