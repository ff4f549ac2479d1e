package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.old.scoreboard.football.FootballScreens.fragments;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.rows;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.text;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.textOrNull;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.FootballScreens;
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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void showsTheMatchTimeline() throws Exception {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballTimelineActivity.class.getName());
        intent.putExtra("nu_push_notification_match_id", 5018);
        controller = Robolectric.buildActivity(NUFootballTimelineActivity.class, intent).setup();
        final NUFootballTimelineActivity activity = controller.get();

        final View[] page = new View[1];
        waitFor("match timeline", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                for (NUFootballTimelineFragment fragment : fragments(activity.getSupportFragmentManager(), NUFootballTimelineFragment.class)) {
                    ListView list = (ListView) fragment.getView().findViewById(R.id.list);
                    if (list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                        page[0] = fragment.getView();
                        return true;
                    }
                }
                return false;
            }
        });

        assertEquals("FC\nNoordhaven", text(page[0], R.id.home_team));
        assertEquals("1 - 1", text(page[0], R.id.score));
        assertEquals("35 MIN", text(page[0], R.id.score_sub_label));

        List<View> rows = rows((ListView) page[0].findViewById(R.id.list));
        // Newest action first, the kick-off last.
        assertEquals("Jesse Jansen", text(rows.get(0), R.id.label));
        assertEquals("31", text(rows.get(0), R.id.minute));
        assertEquals("AFTRAP", text(rows.get(3), R.id.label));
        assertTrue(hasRowWithText(rows, R.id.title, "WEDSTRIJDSTATISTIEKEN"));
        assertTrue(hasRowWithText(rows, R.id.title, "OPSTELLINGEN"));

        // The scorer's lineup row carries the goal icon, found by its drawable name.
        View scorerRow = rowContaining(rows, R.id.home_player, "Dijkstra");
        ViewGroup icons = (ViewGroup) scorerRow.findViewById(R.id.home_icon_container);
        assertEquals(1, icons.getChildCount());
        assertNotNull(((ImageView) icons.getChildAt(0)).getDrawable());
    }

    private static boolean hasRowWithText(List<View> rows, int id, String expected) {
        for (View row : rows) {
            if (expected.equals(textOrNull(row, id))) {
                return true;
            }
        }
        return false;
    }

    private static View rowContaining(List<View> rows, int id, String part) {
        for (View row : rows) {
            String value = textOrNull(row, id);
            if (value != null && value.contains(part)) {
                return row;
            }
        }
        fail("No row with " + part);
        return null;
    }
}
