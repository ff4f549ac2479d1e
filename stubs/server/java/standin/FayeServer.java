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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Faye live server: Bayeux 1.0 over WebSocket.
 *
 * <ul>
 * <li>/meta/handshake gives a new clientId and the advice {reconnect: retry, interval: 0,
 * timeout}.</li>
 * <li>/meta/connect: the first one of a client is answered at once; later ones are held, long-poll
 * style, until the timeout (the message's advice.timeout when given, else
 * {@link #CONNECT_TIMEOUT_MILLIS}) or until the next connect arrives. Channel messages do not wait
 * for it: they go out on the socket as soon as they are published.</li>
 * <li>/meta/subscribe and /meta/unsubscribe take one channel or an array, "/*" and "/**"
 * wildcards included.</li>
 * <li>/meta/disconnect forgets the client; so does closing the socket.</li>
 * <li>A message a client publishes on another channel is delivered to its subscribers.</li>
 * </ul>
 * A client id this server does not know is answered with 401 and the advice to handshake again.
 * Every frame the server sends is a JSON array of messages.
 */
final class FayeServer {

    static final long CONNECT_TIMEOUT_MILLIS = 20000;

    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-faye-timer");
        thread.setDaemon(true);
        return thread;
    });
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong messageIds = new AtomicLong();

    /** One handshaken client, bound to the socket it handshook on. */
    private static final class Client {
        final String id;
        final WebSocket socket;
        final Set<String> subscriptions = new CopyOnWriteArraySet<>();
        boolean connected;
        ScheduledFuture<?> heldConnect;
        JsonObject heldConnectReply;

        Client(String id, WebSocket socket) {
            this.id = id;
            this.socket = socket;
        }

        void send(JsonArray messages) {
            try {
                socket.sendText(messages.toString());
            } catch (IOException e) {
                // The socket is gone; its reading loop removes the client.
            }
        }

        boolean isSubscribed(String channel) {
            for (String subscription : subscriptions) {
                if (matches(subscription, channel)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Serves one WebSocket until it closes: each frame holds one Bayeux message or an array of them,
     * and the replies that are not held go back together in one frame.
     */
    void serve(WebSocket socket) {
        try {
            String text;
            while ((text = socket.readMessage()) != null) {
                JsonElement parsed;
                try {
                    parsed = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    continue;
                }
                JsonArray messages = new JsonArray();
                if (parsed.isJsonArray()) {
                    messages = parsed.getAsJsonArray();
                } else if (parsed.isJsonObject()) {
                    messages.add(parsed);
                }
                JsonArray replies = new JsonArray();
                for (JsonElement message : messages) {
                    if (message.isJsonObject()) {
                        JsonObject reply = handle(message.getAsJsonObject(), socket);
                        if (reply != null) {
                            replies.add(reply);
                        }
                    }
                }
                if (replies.size() > 0) {
                    socket.sendText(replies.toString());
                }
            }
        } catch (IOException e) {
            // Connection ended.
        } finally {
            for (Client client : clients.values()) {
                if (client.socket == socket) {
                    forget(client);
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
            if (client.isSubscribed(channel)) {
                client.send(batch);
            }
        }
    }

    void stop() {
        timer.shutdownNow();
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
            reply.add("advice", advice("retry", CONNECT_TIMEOUT_MILLIS));
            return reply;
        }

        String clientId = Data.string(message, "clientId", null);
        Client client = clientId == null ? null : clients.get(clientId);
        if (clientId != null) {
            reply.addProperty("clientId", clientId);
        }
        if (client == null) {
            reply.addProperty("successful", false);
            reply.addProperty("error", "401:" + clientId + ":Unknown client");
            reply.add("advice", advice("handshake", -1));
            return reply;
        }

        switch (channel) {
            case "/meta/connect":
                return connect(client, message, reply);
            case "/meta/subscribe":
            case "/meta/unsubscribe":
                return subscription(client, message, reply, "/meta/subscribe".equals(channel));
            case "/meta/disconnect":
                forget(client);
                reply.addProperty("successful", true);
                return reply;
            default:
                if (channel.startsWith("/meta/") || channel.isEmpty()) {
                    reply.addProperty("successful", false);
                    reply.addProperty("error", "404:" + channel + ":Unknown channel");
                    return reply;
                }
                if (!channel.startsWith("/service/") && message.has("data")) {
                    deliver(channel, message.get("data"));
                }
                reply.addProperty("successful", true);
                return reply;
        }
    }

    private JsonObject connect(Client client, JsonObject message, JsonObject reply) {
        long hold = CONNECT_TIMEOUT_MILLIS;
        JsonElement advice = message.get("advice");
        if (advice != null && advice.isJsonObject() && advice.getAsJsonObject().has("timeout")) {
            hold = advice.getAsJsonObject().get("timeout").getAsLong();
        }
        reply.addProperty("successful", true);
        reply.add("advice", advice("retry", CONNECT_TIMEOUT_MILLIS));

        synchronized (client) {
            // A new connect ends the one still held.
            if (client.heldConnect != null && client.heldConnect.cancel(false)) {
                JsonArray batch = new JsonArray();
                batch.add(client.heldConnectReply);
                client.send(batch);
            }
            client.heldConnect = null;
            client.heldConnectReply = null;
            if (!client.connected || hold <= 0) {
                client.connected = true;
                return reply;
            }
            final Client held = client;
            final JsonArray batch = new JsonArray();
            batch.add(reply);
            client.heldConnectReply = reply;
            client.heldConnect = timer.schedule(() -> {
                synchronized (held) {
                    held.heldConnect = null;
                    held.heldConnectReply = null;
                }
                held.send(batch);
            }, hold, TimeUnit.MILLISECONDS);
            return null;
        }
    }

    private JsonObject subscription(Client client, JsonObject message, JsonObject reply, boolean subscribe) {
        JsonElement subscription = message.get("subscription");
        if (subscription == null || subscription.isJsonNull()) {
            reply.addProperty("successful", false);
            reply.addProperty("error", "405::Missing subscription");
            return reply;
        }
        JsonArray channels = new JsonArray();
        if (subscription.isJsonArray()) {
            channels = subscription.getAsJsonArray();
        } else {
            channels.add(subscription);
        }
        for (JsonElement channel : channels) {
            if (subscribe) {
                client.subscriptions.add(channel.getAsString());
            } else {
                client.subscriptions.remove(channel.getAsString());
            }
        }
        reply.add("subscription", subscription);
        reply.addProperty("successful", true);
        return reply;
    }

    private void forget(Client client) {
        clients.remove(client.id);
        synchronized (client) {
            if (client.heldConnect != null) {
                client.heldConnect.cancel(false);
                client.heldConnect = null;
            }
        }
    }

    private String newClientId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            id.append(Character.forDigit(random.nextInt(36), 36));
        }
        return id.toString();
    }

    private static JsonObject advice(String reconnect, long timeout) {
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", reconnect);
        advice.addProperty("interval", 0);
        if (timeout >= 0) {
            advice.addProperty("timeout", timeout);
        }
        return advice;
    }

    /**
     * Bayeux channel globbing: "/a/*" matches one more segment, "/a/**" any number of them.
     */
    static boolean matches(String pattern, String channel) {
        if (pattern.equals(channel)) {
            return true;
        }
        if (pattern.endsWith("/**")) {
            return channel.startsWith(pattern.substring(0, pattern.length() - 2));
        }
        if (pattern.endsWith("/*")) {
            String prefix = pattern.substring(0, pattern.length() - 1);
            return channel.startsWith(prefix) && channel.indexOf('/', prefix.length()) < 0 && channel.length() > prefix.length();
        }
        return false;
    }
}
