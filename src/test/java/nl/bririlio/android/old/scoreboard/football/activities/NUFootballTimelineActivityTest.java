package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.nusport.Screens.items;
import static nl.bririlio.android.nusport.Screens.rows;
import static nl.bririlio.android.nusport.Screens.text;
import static nl.bririlio.android.nusport.Screens.textOrNull;
import static nl.bririlio.android.nusport.Screens.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballTimelineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * A match page opened from a push: the header with the score and the timeline list with the
 * actions and the lineups.
 */
@RunWith(RobolectricTestRunner.class)
public class NUFootballTimelineActivityTest {

    private StandInServer server;
    private ActivityController<NUFootballTimelineActivity> controller;

    @Before
    public void setUp() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsTheMatchTimeline() throws Exception {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballTimelineActivity.class.getName());
        intent.putExtra("nu_push_notification_match_id", 5018);
        controller = Robolectric.buildActivity(NUFootballTimelineActivity.class, intent).setup();

        NUFootballTimelineFragment timeline = waitForFragment("match timeline", controller.get().getSupportFragmentManager(),
                NUFootballTimelineFragment.class, f -> !items(f).isEmpty());

        View page = timeline.getView();
        assertEquals("FC\nNoordhaven", text(page, R.id.home_team));
        assertEquals("1 - 1", text(page, R.id.score));
        assertEquals("35 MIN", text(page, R.id.score_sub_label));

        List<View> rows = rows(timeline);
        // Newest action first, the kick-off last.
        assertEquals("Jesse Jansen", text(rows.get(0), R.id.label));
        assertEquals("31", text(rows.get(0), R.id.minute));
        assertEquals("AFTRAP", text(rows.get(3), R.id.label));
        assertTrue(rows.stream().anyMatch(row -> "WEDSTRIJDSTATISTIEKEN".equals(textOrNull(row, R.id.title))));
        assertTrue(rows.stream().anyMatch(row -> "OPSTELLINGEN".equals(textOrNull(row, R.id.title))));

        // The scorer's lineup row carries the goal icon, found by its drawable name.
        View scorerRow = rows.stream().filter(row -> {
            String player = textOrNull(row, R.id.home_player);
            return player != null && player.contains("Dijkstra");
        }).findFirst().get();
        ViewGroup icons = (ViewGroup) scorerRow.findViewById(R.id.home_icon_container);
        assertEquals(1, icons.getChildCount());
        assertNotNull(((ImageView) icons.getChildAt(0)).getDrawable());
    }
}
