package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.old.scoreboard.football.FootballScreens.fragments;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.poll;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.text;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.FootballScreens;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballDayMatchesFragment;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballDayMatchesPagerFragment;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveChannelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The scoreboard home against the stand-in server: today's matches in the day list, a live delta
 * over Faye, and the match a push opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NUFootballScoreboardActivityTest {

    /**
     * Match 5018 of the stand-in data: started 35 minutes before the server started, 1 - 1.
     */
    private static final int LIVE_MATCH_ID = 5018;

    private StandInServer server;
    private ActivityController<NUFootballScoreboardActivity> controller;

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
    public void showsTodaysMatchesFromTheScoreboardServer() throws Exception {
        NUFootballScoreboardActivity activity = start(new Intent());

        View row = rowOfMatch(waitForTodayList(activity), LIVE_MATCH_ID);

        assertEquals("FC Noordhaven", text(row, R.id.home_team));
        assertEquals("Polderstad United", text(row, R.id.away_team));
        assertEquals("1 - 1", text(row, R.id.lower_text));
        assertEquals("LIVE 35'", text(row, R.id.upper_text));
    }

    @Test
    public void liveDeltaUpdatesTodaysScore() throws Exception {
        NUFootballScoreboardActivity activity = start(new Intent());
        final ListView todayList = waitForTodayList(activity);
        waitFor("socket", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                return NUFootballLiveChannelManager.getInstance().isSocketConnected();
            }
        });

        JsonObject goal = new JsonObject();
        goal.addProperty("match_id", LIVE_MATCH_ID);
        goal.addProperty("home_goals", 2);
        JsonArray results = new JsonArray();
        results.add(goal);
        JsonObject update = new JsonObject();
        update.add("results", results);
        String channel = "/football/matches/date/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

        // The subscription is sent right after the connect; until the server has it, a delta
        // goes nowhere, so it is published again until the list shows it.
        for (int attempt = 0; attempt < 10; attempt++) {
            server.publish(channel, update);
            if (poll(2000, new FootballScreens.Condition() {
                @Override
                public boolean holds() {
                    return "2 - 1".equals(text(rowOfMatch(todayList, LIVE_MATCH_ID), R.id.lower_text));
                }
            })) {
                return;
            }
        }
        fail("The delta never reached the day list");
    }

    @Test
    public void opensThePushedMatch() throws Exception {
        final NUFootballScoreboardActivity activity = start(new Intent().putExtra("nu_push_notification_match_id", LIVE_MATCH_ID));

        final Intent[] started = new Intent[1];
        waitFor("timeline activity", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                Intent next = shadowOf(activity).getNextStartedActivity();
                while (next != null && !NUFootballTimelineActivity.class.getName().equals(next.getComponent().getClassName())) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
                started[0] = next;
                return next != null;
            }
        });

        ArrayList<NUModelFootballMatch> matches = started[0].getParcelableArrayListExtra("matches");
        assertEquals(1, matches.size());
        assertEquals(LIVE_MATCH_ID, matches.get(0).getMatchId());
        assertEquals(0, started[0].getIntExtra("match_index", -1));
    }

    private NUFootballScoreboardActivity start(Intent intent) {
        intent.setClassName("hu.fenravo.nusport", NUFootballScoreboardActivity.class.getName());
        controller = Robolectric.buildActivity(NUFootballScoreboardActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * The list of the "Vandaag" page, once the day's matches are in it.
     */
    private static ListView waitForTodayList(final NUFootballScoreboardActivity activity) throws InterruptedException {
        final ListView[] list = new ListView[1];
        waitFor("today's matches", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                for (NUFootballDayMatchesFragment fragment : fragments(activity.getSupportFragmentManager(), NUFootballDayMatchesFragment.class)) {
                    if (NUFootballDayMatchesPagerFragment.DAY_VANDAAG.equals(fragment.getArguments().getString("day"))) {
                        ListView listView = (ListView) fragment.getView().findViewById(R.id.list);
                        if (listView.getAdapter() != null && listView.getAdapter().getCount() > 1) {
                            list[0] = listView;
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return list[0];
    }

    private static View rowOfMatch(ListView listView, int matchId) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NUModelFootballMatch && ((NUModelFootballMatch) item).getMatchId() == matchId) {
                return adapter.getView(i, null, listView);
            }
        }
        fail("No row of match " + matchId);
        return null;
    }
}
