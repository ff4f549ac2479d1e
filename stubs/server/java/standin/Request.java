/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One HTTP/1.1 request as read from a connection: method, path (runs of slashes collapsed and a
 * trailing slash dropped, so "//a/b/" reads as "/a/b"), its decoded segments, the query
 * parameters, headers (names in lower case) and the body.
 */
final class Request {

    final String method;
    final String path;
    final List<String> segments;
    final Map<String, String> query;
    final Map<String, String> headers;
    final byte[] body;

    private Request(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        this.body = body;

        int questionMark = target.indexOf('?');
        String rawPath = questionMark < 0 ? target : target.substring(0, questionMark);
        String rawQuery = questionMark < 0 ? "" : target.substring(questionMark + 1);

        String normalized = ("/" + rawPath).replaceAll("/{2,}", "/");
        if (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        this.path = normalized;

        List<String> parts = new ArrayList<>();
        for (String part : normalized.substring(1).split("/")) {
            if (!part.isEmpty()) {
                parts.add(decode(part));
            }
        }
        this.segments = Collections.unmodifiableList(parts);

        Map<String, String> parameters = new LinkedHashMap<>();
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            parameters.put(name, value);
        }
        this.query = Collections.unmodifiableMap(parameters);
    }

    /**
     * Reads the next request from a connection, or returns null when the peer has closed it.
     */
    static Request read(InputStream in) throws IOException {
        String requestLine = readLine(in);
        while (requestLine != null && requestLine.isEmpty()) {
            requestLine = readLine(in);
        }
        if (requestLine == null) {
            return null;
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            throw new IOException("Bad request line: " + requestLine);
        }

        Map<String, String> headers = new LinkedHashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }

        String contentLength = headers.get("content-length");
        byte[] body = readFully(in, contentLength == null ? 0 : Integer.parseInt(contentLength));
        return new Request(parts[0].toUpperCase(Locale.ROOT), parts[1], headers, body);
    }

    String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    String query(String name) {
        return query.get(name);
    }

    /**
     * The body as JSON; throws IllegalArgumentException (answered with 400) when it is not JSON.
     */
    JsonElement bodyJson() {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Body is not JSON: " + e.getMessage(), e);
        }
    }

    boolean isWebSocketUpgrade() {
        String upgrade = header("Upgrade");
        return "GET".equals(method) && upgrade != null && "websocket".equalsIgnoreCase(upgrade.trim());
    }

    boolean wantsClose() {
        String connection = header("Connection");
        return connection != null && "close".equalsIgnoreCase(connection.trim());
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Reads one CRLF (or LF) terminated line as ISO-8859-1, without the terminator; null at the end
     * of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b = in.read();
        if (b == -1) {
            return null;
        }
        while (b != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
            b = in.read();
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = in.read(bytes, offset, length - offset);
            if (read < 0) {
                throw new EOFException("Stream ended after " + offset + " of " + length + " bytes");
            }
            offset += read;
        }
        return bytes;
    }
}
