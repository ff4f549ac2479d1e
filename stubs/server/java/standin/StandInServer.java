/*
 * Stand-in server for the app's servers (content API, scoreboard API, poll votes, Faye live
 * server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to: one small HTTP/1.1 server on 127.0.0.1 that answers
 * the scoreboard API ({@link ScoreboardApi}, under /scoreboard/), the content API
 * ({@link ContentApi}, /layouts/, /articles/) and poll votes ({@link PollApi}, /live/block/),
 * and takes the WebSocket upgrade on /live for the Faye live server ({@link FayeServer}), all on
 * one port. Every answer is computed from the request and the data files in the directory named
 * by the system property {@code standin.data.dir} (default {@code stubs/data}, relative to the
 * working directory, the project root under Maven): scoreboard.json, content.json and
 * polls.json. Kick-offs are in the zone named by {@code standin.timezone} (default
 * Europe/Amsterdam). {@code GET /images/...} answers any path with a plain PNG of one colour
 * derived from the path (team and competition logos, media images).
 *
 * <p>Tests and the start command call {@code StandInServer.start(8765)} and {@code stop()}; tests
 * send live deltas with {@link #publish}.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8765;
    private static final int IDLE_TIMEOUT_MILLIS = 60000;

    private final ServerSocket serverSocket;
    private final Set<Socket> openSockets = ConcurrentHashMap.newKeySet();
    private final ExecutorService workers;
    private final FayeServer faye = new FayeServer();
    private final ScoreboardApi scoreboard;
    private final ContentApi content;
    private final PollApi polls;

    private StandInServer(int port) throws IOException {
        File dataDir = new File(System.getProperty("standin.data.dir", "stubs/data"));
        ZoneId zone = ZoneId.of(System.getProperty("standin.timezone", "Europe/Amsterdam"));
        this.scoreboard = new ScoreboardApi(new File(dataDir, "scoreboard.json"), zone, port, faye);
        this.content = new ContentApi(new File(dataDir, "content.json"), port);
        this.polls = new PollApi(new File(dataDir, "polls.json"));

        final AtomicInteger threadCount = new AtomicInteger();
        this.workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        this.serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /**
     * Loads the data and starts serving on 127.0.0.1:port; returns once the port is bound.
     */
    public static StandInServer start(int port) {
        StandInServer server;
        try {
            server = new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("The stand-in server cannot listen on 127.0.0.1:" + port, e);
        }
        server.workers.execute(server::acceptConnections);
        return server;
    }

    /**
     * Closes the port and every open connection, WebSockets included, and returns once every
     * worker has ended, so the port is free.
     */
    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // Closing anyway.
        }
        faye.stop();
        for (Socket socket : openSockets) {
            try {
                socket.close();
            } catch (IOException e) {
                // Closing anyway.
            }
        }
        workers.shutdownNow();
        try {
            workers.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Publishes a delta on a Faye channel: the stored matches take the update, the channel's delta
     * rises by one, and subscribers get the update with that "delta". On a match channel
     * ("/football/matches/id/{id}") the update holds the changed match fields (home_goals,
     * away_goals, current_minute, started, finished); on a match list channel (e.g.
     * "/football/matches/date/yyyyMMdd") it holds "results", one such field set per match with its
     * match_id.
     */
    public void publish(String channel, JsonObject update) {
        scoreboard.publish(channel, update);
    }

    private void acceptConnections() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                openSockets.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException | RejectedExecutionException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    /**
     * Answers requests on one connection until it closes; an upgrade to WebSocket hands the
     * connection to the Faye server.
     */
    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(IDLE_TIMEOUT_MILLIS);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            Request request;
            while ((request = Request.read(in)) != null) {
                if (request.isWebSocketUpgrade()) {
                    if (!"/live".equals(request.path)) {
                        Response.notFound(request.path).write(out, true);
                        return;
                    }
                    WebSocket webSocket = WebSocket.accept(request, socket, in, out);
                    if (webSocket != null) {
                        socket.setSoTimeout(0);
                        faye.serve(webSocket);
                    }
                    return;
                }
                boolean close = request.wantsClose();
                respond(request).write(out, close);
                if (close) {
                    return;
                }
            }
        } catch (SocketException e) {
            // Closed by the peer or by stop().
        } catch (IOException e) {
            // Idle timeout or a broken request: drop the connection.
        } finally {
            openSockets.remove(socket);
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
    }

    private Response respond(Request request) {
        try {
            String path = request.path;
            if (path.startsWith("/scoreboard/")) {
                return scoreboard.handle(request);
            }
            if (path.startsWith("/layouts/") || path.startsWith("/articles/")) {
                return content.handle(request);
            }
            if (path.startsWith("/live/block/")) {
                return polls.handle(request);
            }
            if (path.startsWith("/images/")) {
                return image(path);
            }
            return Response.notFound(path);
        } catch (IllegalArgumentException | IllegalStateException | DateTimeException e) {
            return Response.error(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Response.error(500, String.valueOf(e));
        }
    }

    private static Response image(String path) throws UncheckedIOException {
        float hue = (path.hashCode() & 0xFFFF) / 65536f;
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Response(200, "image/png", png.toByteArray());
    }
}
