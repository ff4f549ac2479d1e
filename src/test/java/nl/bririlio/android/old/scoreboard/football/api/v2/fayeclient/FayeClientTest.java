/*
 * Robolectric test that connects a FayeClient to the server's /live WebSocket on loopback and
 * checks that losing the connection is reported exactly once. The listener writes its connect flag
 * and disconnect count into fields that waitFor reads. After the connect, the server is stopped,
 * the test waits for the first disconnect, then keeps the main looper running for a while so any
 * late callback would still be counted.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.fayeclient;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The Bayeux client against the stand-in Faye server on loopback: the loss of the connection is
 * reported once.
 */
@RunWith(RobolectricTestRunner.class)
public class FayeClientTest {

    private StandInServer server;
    private FayeClient client;
    /**
     * Set by connectedToServer, and read by the wait after connectToServer.
     */
    private boolean connected;
    /**
     * Counts every disconnectedFromServer call; the test needs exactly one.
     */
    private int disconnects;

    @Before
    public void setUp() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // Only a client that was built is disconnected and its socket closed, before the server
        // stops.
        if (client != null) {
            client.disconnect();
            client.closeWebSocketConnection();
        }
        server.stop();
    }

    @Test
    public void reportsTheLostConnectionOnce() throws Exception {
        // The client is handed a Handler on the main looper, the looper the idle and waitFor
        // helpers are used to run.
        client = new FayeClient(new Handler(Looper.getMainLooper()), URI.create("ws://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/live"));
        client.setFayeListener(new FayeClient.FayeListener() {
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
            }

            @Override
            public void subscriptionFailedWithError(String error) {
            }

            @Override
            public void messageReceived(String channel, JSONObject data) {
            }
        });
        client.connectToServer(null);
        waitFor("connected", () -> connected);

        // Stopping the server ends the connection from the server's side.
        server.stop();
        waitFor("disconnected", () -> disconnects > 0);
        // The closing handshake and the closed socket both follow; neither is told again.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, disconnects);
    }
}
