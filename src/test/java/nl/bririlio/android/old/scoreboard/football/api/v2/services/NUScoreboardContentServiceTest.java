package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetDayMatchesHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetMatchTimelineHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Scoreboard replies through the helpers: a day's reply becomes match models, and failed
 * requests reach the error listener as RetrofitExceptions of the right kind.
 */
@RunWith(RobolectricTestRunner.class)
public class NUScoreboardContentServiceTest {

    private StandInServer server;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void dayReplyBecomesMatchModels() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        FootballGetDayMatchesHelper.getInstance(recorder, recorder).getDayMatches(today);
        waitFor(recorder, "day matches");

        NUModelFootballDayMatches day = recorder.dayMatches;
        assertEquals("/football/matches/date/" + today, day.getChannel());
        NUModelFootballMatch match = day.getMatch(5018);
        assertNotNull(match);
        assertEquals("Nationale Divisie", match.getCompetition());
        assertEquals(101, match.getHomeTeamId());
        assertEquals("FC Noordhaven", match.getHomeTeam());
        assertEquals("Polderstad United", match.getAwayTeam());
        assertEquals(1, match.getHomeGoals());
        assertEquals(35, match.getCurrentMinute());
        assertTrue(match.isStarted());
        assertFalse(match.isFinished());
        assertNotNull(match.getDate());
        assertEquals("/scoreboard/football/matches/date/" + today, recorder.uri.getPath());
    }

    @Test
    public void unknownMatchReachesErrorListenerAsHttpFailure() throws Exception {
        FootballGetMatchTimelineHelper helper = FootballGetMatchTimelineHelper.getInstance(recorder, recorder);
        helper.getMatchTimeline(999999);
        waitFor(recorder, "error");

        RetrofitException exception = (RetrofitException) recorder.error;
        assertEquals(RetrofitException.Kind.HTTP, exception.getKind());
        assertEquals(404, exception.getResponse().code());
        assertEquals("/scoreboard/football/matches/id/999999", helper.getUri().getPath());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_general), recorder.message);
        assertNull(recorder.timeline);
    }

    @Test
    public void unreachableServerReachesErrorListenerAsNetworkFailure() throws Exception {
        server.stop();
        server = null;

        FootballGetMatchTimelineHelper.getInstance(recorder, recorder).getMatchTimeline(5018);
        waitFor(recorder, "error");

        RetrofitException exception = (RetrofitException) recorder.error;
        assertEquals(RetrofitException.Kind.NETWORK, exception.getKind());
        assertNull(exception.getResponse());
        assertTrue(exception.getUrl().endsWith("/scoreboard/football/matches/id/5018?fieldset=large"));
    }

    private static void waitFor(Recorder recorder, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (recorder.answered) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    private static class Recorder implements NUContentServiceBase.ErrorListener,
            FootballGetDayMatchesHelper.DayMatchesListener, FootballGetMatchTimelineHelper.MatchTimelineListener {
        boolean answered;
        Uri uri;
        NUModelFootballDayMatches dayMatches;
        NUModelFootballMatchTimeline timeline;
        Throwable error;
        String message;

        @Override
        public void onReceivedDayMatches(Uri uri, NUModelFootballDayMatches dayMatches, boolean cached) {
            this.uri = uri;
            this.dayMatches = dayMatches;
            answered = true;
        }

        @Override
        public void onReceivedMatchTimeline(Uri uri, NUModelFootballMatchTimeline matchTimeline, boolean cached) {
            this.timeline = matchTimeline;
            answered = true;
        }

        @Override
        public void onContentServiceError(APIHelper callback, Throwable t, String requestHash) {
            error = t;
            message = requestHash;
            answered = true;
        }

        @Override
        public void onContentServiceIgnored(APIHelper callback, int reason) {
            answered = true;
        }
    }
}
