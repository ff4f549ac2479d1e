package nl.bririlio.android.old.scoreboard.football.api.v2.fayeclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The Bayeux client against the stand-in Faye server on loopback: handshake, subscribe, a
 * published delta, and the loss of the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class FayeClientTest {

    private static final int PORT = 18765;
    private static final String CHANNEL = "/football/matches/id/5018";

    private StandInServer server;
    private FayeClient client;
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        server = StandInServer.start(PORT);
    }

    @After
    public void tearDown() {
        if (client != null) {
            client.disconnect();
            client.closeWebSocketConnection();
        }
        server.stop();
    }

    @Test
    public void handshakesSubscribesAndReceivesPublishedDelta() throws Exception {
        client = connect(PORT);
        waitFor("connected", () -> listener.connected);

        client.subscribe(CHANNEL);
        waitFor("subscribed", () -> listener.subscribed.contains(CHANNEL));

        JsonObject update = new JsonObject();
        update.addProperty("home_goals", 2);
        server.publish(CHANNEL, update);

        waitFor("message", () -> !listener.messages.isEmpty());
        assertEquals(CHANNEL, listener.channels.get(0));
        JSONObject data = listener.messages.get(0);
        assertEquals(2, data.getInt("home_goals"));
        assertTrue(data.has("delta"));
    }

    @Test
    public void reportsDisconnectWhenServerGoesAway() throws Exception {
        client = connect(PORT);
        waitFor("connected", () -> listener.connected);

        server.stop();

        waitFor("disconnected", () -> listener.disconnects == 1);
    }

    @Test
    public void reportsDisconnectWhenNoServerListens() throws Exception {
        client = connect(PORT + 1);

        waitFor("disconnected", () -> listener.disconnects == 1);
        assertTrue(!listener.connected);
    }

    private FayeClient connect(int port) {
        FayeClient fayeClient = new FayeClient(new Handler(Looper.getMainLooper()), URI.create("ws://127.0.0.1:" + port + "/live"));
        fayeClient.setFayeListener(listener);
        fayeClient.connectToServer(null);
        return fayeClient;
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper, where the client delivers its callbacks, until the condition holds.
     */
    private static void waitFor(String what, Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    private static class RecordingListener implements FayeClient.FayeListener {
        boolean connected;
        int disconnects;
        final List<String> subscribed = new ArrayList<>();
        final List<String> channels = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();

        @Override
        public void connectedToServer() {
            connected = true;
        }

        @Override
        public void disconnectedFromServer() {
            disconnects++;
        }

        @Override
        public void subscribedToChannel(String channel) {
            subscribed.add(channel);
        }

        @Override
        public void subscriptionFailedWithError(String error) {
        }

        @Override
        public void messageReceived(String channel, JSONObject data) {
            channels.add(channel);
            messages.add(data);
        }
    }
}
