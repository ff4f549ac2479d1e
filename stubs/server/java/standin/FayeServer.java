/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Faye live server: Bayeux 1.0 over WebSocket, each frame a JSON array of
 * messages.
 *
 * <ul>
 * <li>/meta/handshake gives a new clientId.</li>
 * <li>/meta/connect is answered at once, with the advice to connect again after
 * {@link #CONNECT_INTERVAL_MILLIS}. Channel messages do not wait for a connect: they go out on the
 * socket as soon as they are published.</li>
 * <li>/meta/subscribe and /meta/unsubscribe take one channel.</li>
 * <li>/meta/disconnect forgets the client; so does closing the socket.</li>
 * </ul>
 * A client id this server does not know is answered with 401.
 */
final class FayeServer {

    static final long CONNECT_INTERVAL_MILLIS = 20000;

    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong messageIds = new AtomicLong();

    /** One handshaken client, bound to the socket it handshook on. */
    private static final class Client {
        final String id;
        final WebSocket socket;
        final Set<String> subscriptions = new CopyOnWriteArraySet<>();

        Client(String id, WebSocket socket) {
            this.id = id;
            this.socket = socket;
        }
    }

    /**
     * Serves one WebSocket until it closes; the replies to one frame go back together in one frame.
     */
    void serve(WebSocket socket) {
        try {
            String text;
            while ((text = socket.readMessage()) != null) {
                JsonArray replies = new JsonArray();
                for (JsonElement message : new JsonParser().parse(text).getAsJsonArray()) {
                    replies.add(handle(message.getAsJsonObject(), socket));
                }
                socket.sendText(replies.toString());
            }
        } catch (IOException | RuntimeException e) {
            // Connection ended, or a frame that is not a Bayeux message array.
        } finally {
            for (Client client : clients.values()) {
                if (client.socket == socket) {
                    clients.remove(client.id);
                }
            }
            socket.close();
        }
    }

    /**
     * Sends data on a channel to every client subscribed to it.
     */
    void deliver(String channel, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("channel", channel);
        message.add("data", data);
        message.addProperty("id", "s" + messageIds.incrementAndGet());
        JsonArray batch = new JsonArray();
        batch.add(message);
        for (Client client : clients.values()) {
            if (client.subscriptions.contains(channel)) {
                try {
                    client.socket.sendText(batch.toString());
                } catch (IOException e) {
                    // The socket is gone; its reading loop removes the client.
                }
            }
        }
    }

    void stop() {
        for (Client client : clients.values()) {
            client.socket.close();
        }
        clients.clear();
    }

    private JsonObject handle(JsonObject message, WebSocket socket) {
        String channel = Data.string(message, "channel", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("channel", channel);
        if (message.has("id")) {
            reply.add("id", message.get("id"));
        }

        if ("/meta/handshake".equals(channel)) {
            Client client = new Client(newClientId(), socket);
            clients.put(client.id, client);
            reply.addProperty("version", "1.0");
            JsonArray types = new JsonArray();
            types.add("websocket");
            reply.add("supportedConnectionTypes", types);
            reply.addProperty("clientId", client.id);
            reply.addProperty("successful", true);
            return reply;
        }

        String clientId = Data.string(message, "clientId", "");
        Client client = clients.get(clientId);
        reply.addProperty("clientId", clientId);
        if (client == null) {
            reply.addProperty("successful", false);
            reply.addProperty("error", "401:" + clientId + ":Unknown client");
            return reply;
        }

        switch (channel) {
            case "/meta/connect":
                JsonObject advice = new JsonObject();
                advice.addProperty("reconnect", "retry");
                advice.addProperty("interval", CONNECT_INTERVAL_MILLIS);
                reply.add("advice", advice);
                break;
            case "/meta/subscribe":
                client.subscriptions.add(Data.string(message, "subscription", ""));
                reply.add("subscription", message.get("subscription"));
                break;
            case "/meta/unsubscribe":
                client.subscriptions.remove(Data.string(message, "subscription", ""));
                reply.add("subscription", message.get("subscription"));
                break;
            case "/meta/disconnect":
                clients.remove(client.id);
                break;
            default:
                reply.addProperty("successful", false);
                reply.addProperty("error", "404:" + channel + ":Unknown channel");
                return reply;
        }
        reply.addProperty("successful", true);
        return reply;
    }

    private String newClientId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            id.append(Character.forDigit(random.nextInt(36), 36));
        }
        return id.toString();
    }
}
