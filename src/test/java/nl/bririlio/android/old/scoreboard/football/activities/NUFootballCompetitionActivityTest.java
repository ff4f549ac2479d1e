package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.old.scoreboard.football.FootballScreens.fragments;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.rows;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.text;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.textOrNull;
import static nl.bririlio.android.old.scoreboard.football.FootballScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.FootballScreens;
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
    public void showsCurrentRoundAndRanking() throws Exception {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballCompetitionActivity.class.getName());
        intent.putExtra("nu_push_notification_competition_id", 1);
        controller = Robolectric.buildActivity(NUFootballCompetitionActivity.class, intent).setup();
        final NUFootballCompetitionActivity activity = controller.get();

        final ListView[] round = new ListView[1];
        waitFor("current round", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                for (NUFootballUnitMatchesFragment fragment : fragments(activity.getSupportFragmentManager(), NUFootballUnitMatchesFragment.class)) {
                    ListView list = (ListView) fragment.getView().findViewById(R.id.list);
                    if (list.getAdapter() != null && containsMatch(list, 5018)) {
                        round[0] = list;
                        return true;
                    }
                }
                return false;
            }
        });

        final ListView[] ranking = new ListView[1];
        waitFor("ranking", new FootballScreens.Condition() {
            @Override
            public boolean holds() {
                for (NUFootballCompetitionOverviewFragment fragment : fragments(activity.getSupportFragmentManager(), NUFootballCompetitionOverviewFragment.class)) {
                    ListView list = (ListView) fragment.getView().findViewById(R.id.list);
                    if (list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                        ranking[0] = list;
                        return true;
                    }
                }
                return false;
            }
        });

        List<View> rows = rows(ranking[0]);
        assertEquals("NATIONALE DIVISIE", text(rows.get(0), R.id.label));
        assertEquals("1.", text(rows.get(1), R.id.rank));
        boolean topscorers = false;
        for (View row : rows) {
            topscorers |= "TOPSCORERS".equals(textOrNull(row, R.id.title));
        }
        assertTrue(topscorers);
    }

    private static boolean containsMatch(ListView list, int matchId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NUModelFootballMatch && ((NUModelFootballMatch) item).getMatchId() == matchId) {
                return true;
            }
        }
        return false;
    }
}
