/*
 * Robolectric tests that drive NUFootballScoreboardActivity against a new StandInServer for each
 * test. start gives the intent its component, builds the activity through setup and keeps the
 * controller so tearDown can destroy it before stopping the server. Data arrives asynchronously,
 * so the tests wait with waitForFragment, waitFor and poll, then find a match's row by its item
 * position through indexOf, relying on items and rows lining up one to one. One test connects
 * through NUFootballLiveChannelManager and publishes a delta from the server; another restarts the
 * server on a copied data folder and refreshes the competitions tab.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.nusport.Screens.items;
import static nl.bririlio.android.nusport.Screens.poll;
import static nl.bririlio.android.nusport.Screens.rows;
import static nl.bririlio.android.nusport.Screens.text;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static nl.bririlio.android.nusport.Screens.waitForFragment;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hu.fenravo.nusport.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballCompetitionsFragment;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballDayMatchesFragment;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballDayMatchesPagerFragment;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveChannelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The scoreboard home against the stand-in server: the day lists, a live delta over Faye, the match
 * a push opens, and the refresh of the competitions tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NUFootballScoreboardActivityTest {

    /**
     * Match 5018 of the stand-in data: kicked off 35 minutes before the server started, 1 - 1.
     * That is today, or yesterday when the server starts in the first 35 minutes of a day.
     */
    private static final int LIVE_MATCH_ID = 5018;

    /**
     * TemporaryFolder deletes the folders it made after each test, so the refresh test's copied
     * data does not outlive it.
     */
    @Rule
    public final TemporaryFolder temporary = new TemporaryFolder();

    private StandInServer server;
    private ActivityController<NUFootballScoreboardActivity> controller;

    @Before
    public void setUp() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // try/finally stops the server even when destroying the activity throws.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void dayListShowsTheLiveMatch() throws Exception {
        NUFootballScoreboardActivity activity = start(new Intent());

        // The pager holds yesterday's, today's and tomorrow's page.
        NUFootballDayMatchesFragment day = waitForFragment("the live match", activity.getSupportFragmentManager(),
                NUFootballDayMatchesFragment.class, f -> indexOf(f, LIVE_MATCH_ID) >= 0);
        // The item index doubles as the row index, which holds only while every item has exactly
        // one row.
        View row = rows(day).get(indexOf(day, LIVE_MATCH_ID));

        assertEquals("FC Noordhaven", text(row, R.id.home_team));
        assertEquals("Polderstad United", text(row, R.id.away_team));
        assertEquals("1 - 1", text(row, R.id.lower_text));
        // The upper text shows LIVE and the minute played, 35 matching how long before the
        // server's start the match kicked off.
        assertEquals("LIVE 35'", text(row, R.id.upper_text));
    }

    @Test
    public void liveDeltaUpdatesTodaysList() throws Exception {
        NUFootballScoreboardActivity activity = start(new Intent());
        // The pager's other pages are NUFootballDayMatchesFragment too, so the "day" argument
        // picks today's page, and at least one match must be listed.
        final NUFootballDayMatchesFragment today = waitForFragment("today's matches", activity.getSupportFragmentManager(),
                NUFootballDayMatchesFragment.class, f -> NUFootballDayMatchesPagerFragment.DAY_VANDAAG.equals(f.getArguments().getString("day"))
                        && firstMatch(f) != null);
        // Today always has a match of the server's start (5017, 5018 or 5019); the delta starts it at 7 - 7.
        final NUModelFootballMatch match = firstMatch(today);
        // A delta with a single results entry: this match, started, at 7 - 7, a score that cannot
        // be mistaken for the 1 - 1 already shown.
        JsonObject goals = new JsonObject();
        goals.addProperty("match_id", match.getMatchId());
        goals.addProperty("started", true);
        goals.addProperty("home_goals", 7);
        goals.addProperty("away_goals", 7);
        JsonArray results = new JsonArray();
        results.add(goals);
        JsonObject update = new JsonObject();
        update.add("results", results);
        // The channel ends in the match date as eight digits, year, month and day, formatted with
        // Locale.US so the digits do not depend on the default locale.
        String channel = "/football/matches/date/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(match.getDate());

        // A delta published before the socket is up would be lost, so the loop starts only after
        // it connects.
        waitFor("socket", () -> NUFootballLiveChannelManager.getInstance().isSocketConnected());

        // The subscription is sent right after the connect; until the server has it, a delta goes
        // nowhere, so it is published again until the list shows it.
        for (int attempt = 0; attempt < 10; attempt++) {
            // Each attempt publishes again and polls for up to 2000 ms, so ten attempts wait about
            // 20 seconds before the test fails.
            server.publish(channel, update);
            // The row is looked up again on every poll, since the list can be rebound after the
            // delta arrives.
            if (poll(2000, () -> "7 - 7".equals(text(rows(today).get(indexOf(today, match.getMatchId())), R.id.lower_text)))) {
                return;
            }
        }
        fail("The delta never reached the day list");
    }

    @Test
    public void opensThePushedMatch() throws Exception {
        // The match id is passed under the push-notification key, as a push would open the
        // scoreboard.
        final NUFootballScoreboardActivity activity = start(new Intent().putExtra("nu_push_notification_match_id", LIVE_MATCH_ID));

        // A one-element array lets the lambda hand the intent out, as a lambda cannot assign a
        // local variable.
        final Intent[] started = new Intent[1];
        waitFor("timeline activity", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Each getNextStartedActivity consumes one intent, so intents for other activities are
            // skipped until the timeline's appears or none are left.
            while (next != null && !NUFootballTimelineActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });

        // The timeline receives a list of matches and an index; a pushed match comes as the only
        // entry at index 0.
        ArrayList<NUModelFootballMatch> matches = started[0].getParcelableArrayListExtra("matches");
        assertEquals(1, matches.size());
        assertEquals(LIVE_MATCH_ID, matches.get(0).getMatchId());
        // The default -1 tells a missing extra apart from index 0.
        assertEquals(0, started[0].getIntExtra("match_index", -1));
    }

    @Test
    public void refreshOnTheCompetitionsTabReloadsIt() throws Exception {
        NUFootballScoreboardActivity activity = start(new Intent());
        activity.findViewById(R.id.right_label).performClick();
        final NUFootballCompetitionsFragment competitions = waitForFragment("competitions", activity.getSupportFragmentManager(),
                NUFootballCompetitionsFragment.class, f -> !items(f).isEmpty());
        // Checked before the restart, so finding it later proves the refresh reloaded the data.
        assertFalse(showsCompetition(competitions, "Regiobeker"));

        // The server comes back with a competition added to its data.
        File data = temporary.newFolder();
        // The other two data files are copied unchanged; only scoreboard.json is rewritten, with
        // competition 4 added.
        for (String name : new String[] {"content.json", "polls.json"}) {
            Files.copy(Paths.get("stubs/data", name), data.toPath().resolve(name));
        }
        JsonObject scoreboard = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data/scoreboard.json")), UTF_8)).getAsJsonObject();
        JsonObject added = new JsonObject();
        added.addProperty("competition_id", 4);
        added.addProperty("name", "Regiobeker");
        added.addProperty("group", "Nederland");
        scoreboard.getAsJsonArray("competitions").add(added);
        Files.write(data.toPath().resolve("scoreboard.json"), scoreboard.toString().getBytes(UTF_8));
        // The old server is stopped first, as the new one binds the same port.
        server.stop();
        // The property is set only around start and cleared in finally, even if start throws, so
        // later servers use the default data.
        System.setProperty("standin.data.dir", data.getPath());
        try {
            server = StandInServer.start(StandInServer.DEFAULT_PORT);
        } finally {
            System.clearProperty("standin.data.dir");
        }

        // The same competitions fragment found earlier must show the added competition, so the
        // refresh has to update that instance.
        shadowOf(activity).clickMenuItem(R.id.button_refresh);
        waitFor("the added competition", () -> showsCompetition(competitions, "Regiobeker"));
    }

    /**
     * Only NUModelFootballCompetition items are compared by name; items of other types are
     * ignored.
     */
    private static boolean showsCompetition(Fragment fragment, String name) {
        return items(fragment).stream().anyMatch(item -> item instanceof NUModelFootballCompetition
                && name.equals(((NUModelFootballCompetition) item).getName()));
    }

    private NUFootballScoreboardActivity start(Intent intent) {
        intent.setClassName("hu.fenravo.nusport", NUFootballScoreboardActivity.class.getName());
        // setup takes the activity through create, start, resume and visible; the controller is
        // kept for tearDown.
        controller = Robolectric.buildActivity(NUFootballScoreboardActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns the first match in item order, or null when the list holds no match items at all.
     */
    private static NUModelFootballMatch firstMatch(Fragment fragment) {
        for (Object item : items(fragment)) {
            if (item instanceof NUModelFootballMatch) {
                return (NUModelFootballMatch) item;
            }
        }
        return null;
    }

    /**
     * Every item is counted, matches or not, so the result is a position in the full list, or -1
     * when the match is absent.
     */
    private static int indexOf(Fragment fragment, int matchId) {
        int index = 0;
        for (Object item : items(fragment)) {
            if (item instanceof NUModelFootballMatch && ((NUModelFootballMatch) item).getMatchId() == matchId) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
