/*
 * Robolectric tests of how FootballGetMatchTimelineHelper reports failed requests against a
 * StandInServer on the default port. A Recorder serves as both the timeline listener and the error
 * listener, storing whatever arrives and setting answered on any callback, which waitFor watches.
 * One test asks for the unknown match 999999 and expects an HTTP RetrofitException with a 404
 * response; the other stops the server first and expects a NETWORK RetrofitException with no
 * response, whose URL carries the large fieldset.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import static nl.bririlio.android.nusport.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetMatchTimelineHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Failed scoreboard requests reach the error listener as RetrofitExceptions of the right kind.
 */
@RunWith(RobolectricTestRunner.class)
public class NUScoreboardContentServiceTest {

    private StandInServer server;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own Recorder.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unknownMatchReachesErrorListenerAsHttpFailure() throws Exception {
        // The same recorder is passed as both listeners.
        FootballGetMatchTimelineHelper helper = FootballGetMatchTimelineHelper.getInstance(recorder, recorder);
        helper.getMatchTimeline(999999);
        // answered is set by each of the three callbacks, so the wait ends on a result, an ignored
        // request or an error alike.
        waitFor("error", () -> recorder.answered);

        // The cast fails the test with a ClassCastException if the error is of another type.
        RetrofitException exception = (RetrofitException) recorder.error;
        assertEquals(RetrofitException.Kind.HTTP, exception.getKind());
        assertEquals(404, exception.getResponse().code());
        // getUri's path holds no query, unlike the full URL checked in the network test.
        assertEquals("/scoreboard/football/matches/id/999999", helper.getUri().getPath());
        // The third argument of onContentServiceError, stored as message, holds the general error
        // string here, whatever its parameter name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_general), recorder.message);
        assertNull(recorder.timeline);
    }

    @Test
    public void unreachableServerReachesErrorListenerAsNetworkFailure() throws Exception {
        // Stopped before the request, so nothing listens on the port when the helper connects.
        server.stop();

        FootballGetMatchTimelineHelper.getInstance(recorder, recorder).getMatchTimeline(5018);
        waitFor("error", () -> recorder.answered);

        RetrofitException exception = (RetrofitException) recorder.error;
        assertEquals(RetrofitException.Kind.NETWORK, exception.getKind());
        // A network failure never got an HTTP response, so there is none to read.
        assertNull(exception.getResponse());
        assertTrue(exception.getUrl().endsWith("/scoreboard/football/matches/id/5018?fieldset=large"));
    }

    private static class Recorder implements NUContentServiceBase.ErrorListener,
            FootballGetMatchTimelineHelper.MatchTimelineListener {
        boolean answered;
        NUModelFootballMatchTimeline timeline;
        Throwable error;
        String message;

        @Override
        public void onReceivedMatchTimeline(Uri uri, NUModelFootballMatchTimeline matchTimeline, boolean cached) {
            timeline = matchTimeline;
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
            // An ignored request also ends the wait, storing nothing else.
            answered = true;
        }
    }
}
