/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Reading the stand-in server's data files (JSON under stubs/data) and small JSON helpers shared by
 * the APIs.
 */
final class Data {

    private Data() {
    }

    static JsonObject load(File file) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server cannot read its data file " + file.getAbsolutePath(), e);
        }
    }

    static List<JsonObject> objects(JsonObject parent, String key) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement array = parent.get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }

    static String string(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    static int integer(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /**
     * The Authorization value a client sends for Basic auth with the "auth" object's username and
     * password.
     */
    static String basicAuth(JsonObject auth) {
        String credentials = string(auth, "username", "") + ":" + string(auth, "password", "");
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }

    static boolean authorized(Request request, String expected) {
        String given = request.header("Authorization");
        return given != null && given.trim().equals(expected);
    }

    static Response unauthorized() {
        return Response.error(401, "Basic authentication required");
    }
}
