/*
 * Robolectric test that opens NUFootballCompetitionActivity for competition 1 through the push
 * extra, with a StandInServer on the default port answering its requests. Each test gets its own
 * server from setUp; tearDown destroys the activity, if one was built, and then stops the server.
 * Because the data loads asynchronously, waitForFragment is used to wait for the round's matches
 * and for the ranking before the rendered rows are read and checked by view id.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.nusport.Screens.items;
import static nl.bririlio.android.nusport.Screens.rows;
import static nl.bririlio.android.nusport.Screens.text;
import static nl.bririlio.android.nusport.Screens.textOrNull;
import static nl.bririlio.android.nusport.Screens.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballCompetitionOverviewFragment;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballUnitMatchesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * A competition opened by its id: the matches of its current round and its ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class NUFootballCompetitionActivityTest {

    private StandInServer server;
    private ActivityController<NUFootballCompetitionActivity> controller;

    @Before
    public void setUp() {
        // A new server for every test, so the activity's requests always have something to reach
        // on the default port.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // try/finally stops the server even when destroying the activity throws, which frees the
        // port for the next test.
        try {
            // Still null when a test failed before it built the activity.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsCurrentRoundAndRanking() throws Exception {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballCompetitionActivity.class.getName());
        // The id is passed under the push-notification key, the same way a push opens this page.
        intent.putExtra("nu_push_notification_competition_id", 1);
        controller = Robolectric.buildActivity(NUFootballCompetitionActivity.class, intent).setup();
        NUFootballCompetitionActivity activity = controller.get();

        // Match 5018 is in round 5, the first with a match not yet finished.
        waitForFragment("current round", activity.getSupportFragmentManager(), NUFootballUnitMatchesFragment.class,
                f -> items(f).stream().anyMatch(item -> item instanceof NUModelFootballMatch && ((NUModelFootballMatch) item).getMatchId() == 5018));
        // The ranking comes in its own fragment, and waiting for any items means its rows have
        // been bound.
        NUFootballCompetitionOverviewFragment overview = waitForFragment("ranking", activity.getSupportFragmentManager(),
                NUFootballCompetitionOverviewFragment.class, f -> !items(f).isEmpty());

        List<View> rows = rows(overview);
        // Row 0 is the competition label and row 1 the first ranked team, so the ranking follows
        // the name directly.
        assertEquals("NATIONALE DIVISIE", text(rows.get(0), R.id.label));
        assertEquals("1.", text(rows.get(1), R.id.rank));
        // textOrNull rather than text, since most rows have no title view.
        assertTrue(rows.stream().anyMatch(row -> "TOPSCORERS".equals(textOrNull(row, R.id.title))));
    }
}
