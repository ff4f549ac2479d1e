/*
 * Starts an in-process HTTP server whose vote path answers with whatever JSON the reply reference
 * holds. It then runs PollVoteCallable twice, once with updated_at absent and once with it null.
 * Each run must still give the question and answer result from the reply, with a null update time.
 */
package nl.bririlio.android.livetimeline.api.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import nl.bririlio.android.livetimeline.api.services.models.PollVoteSubmit;
import nl.bririlio.android.livetimeline.models.states.PollQuestionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * A vote sent as the poll row sends it, answered by a poll server whose reply has no usable
 * update time.
 */
@RunWith(RobolectricTestRunner.class)
public class PollVoteCallableTest {

    /**
     * The shared results context; each reply puts it inside a results object, with or without
     * updated_at in front of it.
     */
    private static final String RESULTS = "\"context\": {\"question\": \"Wie wint?\", \"answers\": "
            + "[{\"id\": \"a\", \"label\": \"Thuis\", \"result\": {\"label\": \"60%\", \"value\": 60}}]}";

    @Test
    public void aReplyWithoutAnUpdateTimeStillGivesTheResults() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        // A backlog of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", StandInServer.DEFAULT_PORT), 0);
        server.createContext("/live/block/id/poll-1/vote/", exchange -> {
            // The handler reads the reply at request time, so one server serves both cases in
            // turn.
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is sent, so the client gets a fixed-length 200 reply.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Missing, then null.
            for (String results : new String[] {"{" + RESULTS + "}", "{\"updated_at\": null, " + RESULTS + "}"}) {
                reply.set("{\"results\": " + results + "}");
                PollQuestionState state = new PollVoteCallable(RuntimeEnvironment.getApplication(), "poll-1", new PollVoteSubmit("a")).call();
                assertEquals("Wie wint?", state.getQuestion());
                assertEquals("60%", state.getPollAnswers().get(0).getResultLabel());
                assertNull(state.getUpdatedAt());
            }
        } finally {
            // Stopping in finally frees the port for other tests even when an assertion fails.
            server.stop(0);
        }
    }
}
