/*
 * Shows a match timeline pager. Without a push match id, the pager is built from the intent
 * extras. With a positive id, that match's timeline is fetched and a one-match pager is built from
 * the result. Results that arrive while the activity is paused are kept in pendingTimeline and
 * applied in onResume, guarded by running. When opened with a push id, Up opens the scoreboard for
 * that match instead of going to the toolbar's finish.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import hu.fenravo.nusport.R;

import java.util.ArrayList;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetMatchTimelineHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballTimelinePagerFragment;

public class NUFootballTimelineActivity extends NUFootballLiveCountActivity implements FootballGetMatchTimelineHelper.MatchTimelineListener {

    /**
     * -1 means no push id. It is read from the extras in onCreate.
     */
    private int pushMatchId = -1;
    /**
     * True between onResume and onPause; fragment commits happen only while it is true.
     */
    private boolean running = false;
    /**
     * A timeline received while not running, applied on the next onResume.
     */
    private NUModelFootballMatchTimeline pendingTimeline = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.old_football_activity_football;
    }

    public static void startActivity(Context context, int matchId) {
        Intent intent = new Intent(context, NUFootballTimelineActivity.class);
        intent.putExtra("nu_push_notification_match_id", matchId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanseState) {
        super.onCreate(savedInstanseState);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // A missing extra gives -1.
            pushMatchId = bundle.getInt("nu_push_notification_match_id", -1);

            // The fetch runs on every creation with a positive id, including after recreation.
            if (pushMatchId > 0) {
                FootballGetMatchTimelineHelper.getInstance(this, this).getMatchTimeline(pushMatchId);
            }
        }

        // The pager comes from the extras only on first creation and only when no push id was
        // given.
        if ((savedInstanseState == null) && (pushMatchId == -1)) {
            NUFootballTimelinePagerFragment fragment = new NUFootballTimelinePagerFragment();
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.football_activity_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        running = true;
        if (pendingTimeline != null) {
            // The field is cleared before the call, and running is now true, so the timeline is
            // applied rather than parked again; the metadata is passed as null.
            NUModelFootballMatchTimeline timeline = pendingTimeline;
            pendingTimeline = null;
            onReceivedMatchTimeline(null, timeline, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
    }

    @Override
    public void onReceivedMatchTimeline(Uri metadata, NUModelFootballMatchTimeline timeline, boolean fetchedFromNetwork) {
        // A result that arrives while paused is kept for onResume, since a commit after the state
        // is saved would throw.
        if (!running) {
            pendingTimeline = timeline;
            return;
        }

        ArrayList<NUModelFootballMatch> matches = new ArrayList<>();
        // Builds a one-match pager opened at position 0.
        matches.add(timeline.getMatch());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.football_activity_fragment_container, NUFootballTimelinePagerFragment.newInstance(matches, 0))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only push-opened screens send Up to the scoreboard with the match id; other items go to
        // the parent.
        if (pushMatchId > 0) {
            if (id == android.R.id.home) {
                Intent intent = new Intent(this, NUFootballScoreboardActivity.class);
                intent.putExtra("nu_push_notification_match_id", pushMatchId);

                startActivity(intent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
