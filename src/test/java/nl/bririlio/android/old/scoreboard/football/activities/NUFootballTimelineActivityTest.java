package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.nusport.Screens.items;
import static nl.bririlio.android.nusport.Screens.poll;
import static nl.bririlio.android.nusport.Screens.rows;
import static nl.bririlio.android.nusport.Screens.text;
import static nl.bririlio.android.nusport.Screens.textOrNull;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static nl.bririlio.android.nusport.Screens.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import hu.fenravo.nusport.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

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
        NUFootballTimelineFragment timeline = open(f -> !items(f).isEmpty());

        View page = timeline.getView();
        assertEquals("FC\nNoordhaven", text(page, R.id.home_team));
        assertEquals("1 - 1", text(page, R.id.score));
        assertEquals("35 MIN", text(page, R.id.score_sub_label));

        List<View> rows = rows(timeline);
        // Newest action first, the kick-off last.
        assertEquals("Jesse Jansen", text(rows.get(0), R.id.label));
        assertEquals("31", text(rows.get(0), R.id.minute));
        assertEquals("AFTRAP", text(rows.get(3), R.id.label));
        // The home side's goal (-1) shows its minute on the left, the away side's (1) on the right.
        View homeGoal = rows.stream().filter(row -> "Hugo Dijkstra".equals(textOrNull(row, R.id.label))).findFirst().get();
        assertEquals(0, minuteIndex(homeGoal));
        assertTrue(minuteIndex(rows.get(0)) > 0);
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

    @Test
    public void filesTheTeamsProgramApartFromItsResults() throws Exception {
        NUFootballTimelineFragment timeline = open(f -> sectionRows(f, "PROGRAMMA FC NOORDHAVEN").size() == 3
                && sectionRows(f, "LAATSTE WEDSTRIJDEN FC NOORDHAVEN").size() == 3);

        // Upcoming matches show their kick-off, without a score; results show their score.
        for (View row : sectionRows(timeline, "PROGRAMMA FC NOORDHAVEN")) {
            assertEquals(View.GONE, row.findViewById(R.id.lower_text).getVisibility());
        }
        List<View> results = sectionRows(timeline, "LAATSTE WEDSTRIJDEN FC NOORDHAVEN");
        // The latest result first: 0 - 0 away at Dynamo Westerberg, two days ago.
        assertEquals("Dynamo Westerberg", text(results.get(0), R.id.home_team));
        assertEquals("0 - 0", text(results.get(0), R.id.lower_text));
        for (View row : results) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.lower_text).getVisibility());
        }
    }

    @Test
    public void matchThatArrivesBeforeThePageResumesIsShownOnResume() throws Exception {
        controller = Robolectric.buildActivity(NUFootballTimelineActivity.class, pushIntent()).create().start();
        // The match comes in while the page is started but not yet resumed.
        poll(3000, () -> false);
        controller.postCreate(null).resume().visible();
        waitForFragment("match timeline", controller.get().getSupportFragmentManager(), NUFootballTimelineFragment.class, f -> !items(f).isEmpty());
    }

    @Test
    public void leavingTheLiveMatchLetsTheScreenTurnOff() throws Exception {
        open(f -> !items(f).isEmpty());
        WindowManager.LayoutParams window = controller.get().getWindow().getAttributes();
        waitFor("screen kept on", () -> (window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.pause();
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        controller.resume();
    }

    /** Opens the page of match 5018 as a push does and waits until it shows what is asked. */
    private NUFootballTimelineFragment open(Predicate<NUFootballTimelineFragment> ready) throws InterruptedException {
        controller = Robolectric.buildActivity(NUFootballTimelineActivity.class, pushIntent()).setup();
        return waitForFragment("match timeline", controller.get().getSupportFragmentManager(), NUFootballTimelineFragment.class, ready);
    }

    private static Intent pushIntent() {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballTimelineActivity.class.getName());
        return intent.putExtra("nu_push_notification_match_id", 5018);
    }

    /** Where an action row puts its minute among the views of its line. */
    private static int minuteIndex(View row) {
        View minute = row.findViewById(R.id.minute);
        return ((ViewGroup) minute.getParent()).indexOfChild(minute);
    }

    /** The rows under the header with this title, up to the next header. */
    private static List<View> sectionRows(NUFootballTimelineFragment timeline, String title) {
        List<View> section = new ArrayList<>();
        boolean inside = false;
        for (View row : rows(timeline)) {
            String header = textOrNull(row, R.id.title);
            if (header != null) {
                inside = title.equals(header);
            } else if (inside) {
                section.add(row);
            }
        }
        return section;
    }
}
