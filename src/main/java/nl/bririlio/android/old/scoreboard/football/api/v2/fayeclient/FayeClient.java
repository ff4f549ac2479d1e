package nl.bririlio.android.old.scoreboard.football.api.v2.fayeclient;

import android.os.Handler;
import android.util.Log;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Bayeux client of a Faye server over one WebSocket: handshake, the connect loop, subscribe and
 * unsubscribe per channel, and the data of each published message delivered with its channel.
 * All listener callbacks run on the given Handler. A failed connect or handshake and a dropped
 * socket are reported once through {@link FayeListener#disconnectedFromServer()}; after that
 * the client is done and a new one is needed.
 */
public class FayeClient {

    private static final String TAG = "FayeClient";

    private static final String HANDSHAKE_CHANNEL = "/meta/handshake";
    private static final String CONNECT_CHANNEL = "/meta/connect";
    private static final String DISCONNECT_CHANNEL = "/meta/disconnect";
    private static final String SUBSCRIBE_CHANNEL = "/meta/subscribe";
    private static final String UNSUBSCRIBE_CHANNEL = "/meta/unsubscribe";
    private static final String CONNECTION_TYPE = "websocket";

    /**
     * The server holds a connect request open until it has messages or its timeout passes, so
     * the socket itself gets no read timeout.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    /**
     * Callbacks of the client, called on the client's Handler.
     */
    public interface FayeListener {
        void connectedToServer();

        void disconnectedFromServer();

        void subscribedToChannel(String channel);

        void subscriptionFailedWithError(String error);

        void messageReceived(String channel, JSONObject data);
    }

    private final Handler handler;
    private final URI serverUri;

    private volatile FayeListener fayeListener;
    private volatile WebSocket webSocket;
    private volatile String clientId;
    private volatile boolean connected;
    /**
     * Set once the socket is closed on purpose or the loss was reported, so nothing more is
     * reported.
     */
    private volatile boolean finished;
    private int messageId;

    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            sendConnect();
        }
    };

    public FayeClient(Handler handler, URI serverUri) {
        this.handler = handler;
        this.serverUri = serverUri;
    }

    public void setFayeListener(FayeListener fayeListener) {
        this.fayeListener = fayeListener;
    }

    /**
     * Opens the WebSocket and sends the handshake, with the given extension object when it is
     * not null.
     */
    public void connectToServer(final JSONObject extension) {
        Request request = new Request.Builder().url(serverUri.toString()).build();
        webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                webSocket = socket;
                try {
                    JSONObject handshake = new JSONObject();
                    handshake.put("channel", HANDSHAKE_CHANNEL);
                    handshake.put("version", "1.0");
                    handshake.put("minimumVersion", "1.0");
                    handshake.put("supportedConnectionTypes", new JSONArray().put(CONNECTION_TYPE));
                    if (extension != null) {
                        handshake.put("ext", extension);
                    }
                    send(handshake);
                } catch (JSONException e) {
                    Log.e(TAG, "Failed to build handshake", e);
                    lost();
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                handleText(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
                lost();
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                lost();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                Log.e(TAG, "WebSocket failure: " + t);
                lost();
            }
        });
    }

    public void subscribe(String channel) {
        sendChannelRequest(SUBSCRIBE_CHANNEL, channel);
    }

    public void unsubscribe(String channel) {
        sendChannelRequest(UNSUBSCRIBE_CHANNEL, channel);
    }

    /**
     * Ends the Bayeux session: stops the connect loop and tells the server. The socket stays
     * open until {@link #closeWebSocketConnection()}.
     */
    public void disconnect() {
        handler.removeCallbacks(connectRunnable);
        if (!connected) {
            return;
        }
        connected = false;
        try {
            JSONObject message = new JSONObject();
            message.put("channel", DISCONNECT_CHANNEL);
            message.put("clientId", clientId);
            send(message);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to build disconnect", e);
        }
    }

    /**
     * Closes the socket without reporting it to the listener.
     */
    public void closeWebSocketConnection() {
        finished = true;
        connected = false;
        handler.removeCallbacks(connectRunnable);
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    private void sendChannelRequest(String metaChannel, String channel) {
        if (!connected) {
            Log.w(TAG, "Not connected, dropped " + metaChannel + " " + channel);
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("channel", metaChannel);
            message.put("clientId", clientId);
            message.put("subscription", channel);
            send(message);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to build " + metaChannel, e);
        }
    }

    private void sendConnect() {
        if (!connected) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("channel", CONNECT_CHANNEL);
            message.put("clientId", clientId);
            message.put("connectionType", CONNECTION_TYPE);
            send(message);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to build connect", e);
        }
    }

    private synchronized void send(JSONObject message) throws JSONException {
        WebSocket socket = webSocket;
        if (socket == null) {
            return;
        }
        message.put("id", String.valueOf(++messageId));
        socket.send(new JSONArray().put(message).toString());
    }

    /**
     * A frame holds one message object or an array of them.
     */
    private void handleText(String text) {
        try {
            Object parsed = new JSONTokener(text).nextValue();
            if (parsed instanceof JSONArray) {
                JSONArray messages = (JSONArray) parsed;
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.optJSONObject(i);
                    if (message != null) {
                        handleMessage(message);
                    }
                }
            } else if (parsed instanceof JSONObject) {
                handleMessage((JSONObject) parsed);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Unreadable message: " + text, e);
        }
    }

    private void handleMessage(JSONObject message) {
        String channel = message.optString("channel");
        boolean successful = message.optBoolean("successful", false);

        if (HANDSHAKE_CHANNEL.equals(channel)) {
            if (successful) {
                clientId = message.optString("clientId");
                connected = true;
                post(new Callback() {
                    @Override
                    public void call(FayeListener listener) {
                        listener.connectedToServer();
                    }
                });
                sendConnect();
            } else {
                Log.e(TAG, "Handshake failed: " + message.optString("error"));
                lost();
            }
        } else if (CONNECT_CHANNEL.equals(channel)) {
            if (successful) {
                // The next connect follows after the interval the server advises.
                JSONObject advice = message.optJSONObject("advice");
                long interval = advice != null ? advice.optLong("interval", 0) : 0;
                handler.postDelayed(connectRunnable, interval);
            } else {
                Log.e(TAG, "Connect failed: " + message.optString("error"));
                lost();
            }
        } else if (SUBSCRIBE_CHANNEL.equals(channel)) {
            final String subscription = message.optString("subscription");
            final String error = message.optString("error", subscription);
            post(new Callback() {
                @Override
                public void call(FayeListener listener) {
                    if (successful) {
                        listener.subscribedToChannel(subscription);
                    } else {
                        listener.subscriptionFailedWithError(error);
                    }
                }
            });
        } else if (!channel.startsWith("/meta/")) {
            final JSONObject data = message.optJSONObject("data");
            if (data == null) {
                return;
            }
            final String dataChannel = channel;
            post(new Callback() {
                @Override
                public void call(FayeListener listener) {
                    listener.messageReceived(dataChannel, data);
                }
            });
        }
    }

    /**
     * Reports the loss of the connection once, unless the socket was closed on purpose.
     */
    private void lost() {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        connected = false;
        handler.removeCallbacks(connectRunnable);
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.cancel();
        }
        post(new Callback() {
            @Override
            public void call(FayeListener listener) {
                listener.disconnectedFromServer();
            }
        });
    }

    /**
     * Runs the callback on the handler with the listener set at that moment, if any.
     */
    private void post(final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FayeListener listener = fayeListener;
                if (listener != null) {
                    callback.call(listener);
                }
            }
        });
    }

    private interface Callback {
        void call(FayeListener listener);
    }
}
