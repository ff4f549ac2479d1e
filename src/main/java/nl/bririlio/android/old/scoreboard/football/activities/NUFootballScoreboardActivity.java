package nl.bririlio.android.old.scoreboard.football.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import hu.fenravo.nusport.R;

import java.util.ArrayList;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetMatchTimelineHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballScoreboardFragment;

/**
 * Home of the scoreboard: hosts NUFootballScoreboardFragment (day matches and competitions).
 * Started with the push extra "nu_push_notification_match_id", it also opens that match once it
 * is fetched.
 */
public class NUFootballScoreboardActivity extends NUFootballLiveCountActivity implements FootballGetMatchTimelineHelper.MatchTimelineListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.old_football_activity_football;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a first start; after recreation the fragment manager restores the fragment and
        // the match was already opened.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.football_activity_fragment_container, new NUFootballScoreboardFragment())
                    .commit();

            int pushMatchId = getIntent().getIntExtra("nu_push_notification_match_id", -1);
            if (pushMatchId > 0) {
                FootballGetMatchTimelineHelper.getInstance(this, this).getMatchTimeline(pushMatchId);
            }
        }
    }

    /**
     * Opens the pushed match as a one-match pager. It is passed as a match list, not as a push
     * id, so Up from there returns here.
     */
    @Override
    public void onReceivedMatchTimeline(Uri uri, NUModelFootballMatchTimeline matchTimeline, boolean cached) {
        ArrayList<NUModelFootballMatch> matches = new ArrayList<>();
        matches.add(matchTimeline.getMatch());

        Intent intent = new Intent(this, NUFootballTimelineActivity.class);
        intent.putParcelableArrayListExtra("matches", matches);
        intent.putExtra("match_index", 0);
        startActivity(intent);
    }
}
