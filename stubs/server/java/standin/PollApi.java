/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the poll vote API (PollBlockService), computed from stubs/data/polls.json.
 *
 * <p>POST live/block/id/{pollId}/vote with the Basic Authorization the app sends (the data's
 * "auth", else 401) counts one vote for the answer the body names: any value in the JSON body
 * equal to one of the poll's answer ids. The reply is {"results": {"id", "updated_at" (UTC, time
 * of the poll's last vote, or of the server's start), "context": {"question", "answers": [{"id", "label", "votes", "result":
 * {"label": "40%", "value": 40}}]}}}. Unknown poll: 404; no known answer in the body: 400.
 */
final class PollApi {

    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'").withZone(ZoneOffset.UTC);

    private final List<JsonObject> polls;
    private final String expectedAuth;
    private final String started = UTC_TIME.format(Instant.now());

    PollApi(File file) {
        JsonObject data = Data.load(file);
        this.polls = Data.objects(data, "polls");
        this.expectedAuth = Data.basicAuth(data.getAsJsonObject("auth"));
    }

    synchronized Response handle(Request request) {
        List<String> s = request.segments;
        if (s.size() != 5 || !"live".equals(s.get(0)) || !"block".equals(s.get(1)) || !"id".equals(s.get(2)) || !"vote".equals(s.get(4))) {
            return Response.notFound(request.path);
        }
        if (!"POST".equals(request.method)) {
            return Response.error(405, "Votes are POSTed");
        }
        if (!Data.authorized(request, expectedAuth)) {
            return Data.unauthorized();
        }
        JsonObject poll = null;
        for (JsonObject candidate : polls) {
            if (s.get(3).equals(Data.string(candidate, "id", ""))) {
                poll = candidate;
            }
        }
        if (poll == null) {
            return Response.notFound("poll " + s.get(3));
        }
        JsonObject answer = votedAnswer(poll, request.bodyJson());
        if (answer == null) {
            return Response.error(400, "The vote names none of the answers of poll " + s.get(3));
        }
        answer.addProperty("votes", Data.integer(answer, "votes", 0) + 1);
        poll.addProperty("updated_at", UTC_TIME.format(Instant.now()));

        JsonObject wrapped = new JsonObject();
        wrapped.add("results", state(poll));
        return Response.json(wrapped);
    }

    private static JsonObject votedAnswer(JsonObject poll, JsonElement vote) {
        if (vote.isJsonPrimitive()) {
            for (JsonObject answer : Data.objects(poll, "answers")) {
                if (vote.getAsString().equals(Data.string(answer, "id", null))) {
                    return answer;
                }
            }
        } else if (vote.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : vote.getAsJsonObject().entrySet()) {
                JsonObject answer = votedAnswer(poll, field.getValue());
                if (answer != null) {
                    return answer;
                }
            }
        } else if (vote.isJsonArray()) {
            for (JsonElement element : vote.getAsJsonArray()) {
                JsonObject answer = votedAnswer(poll, element);
                if (answer != null) {
                    return answer;
                }
            }
        }
        return null;
    }

    private JsonObject state(JsonObject poll) {
        List<JsonObject> answers = Data.objects(poll, "answers");
        int total = 0;
        for (JsonObject answer : answers) {
            total += Data.integer(answer, "votes", 0);
        }
        JsonArray results = new JsonArray();
        for (JsonObject answer : answers) {
            int votes = Data.integer(answer, "votes", 0);
            int percent = total == 0 ? 0 : (int) Math.round(100.0 * votes / total);
            JsonObject result = new JsonObject();
            result.addProperty("label", percent + "%");
            result.addProperty("value", percent);
            JsonObject entry = new JsonObject();
            entry.add("id", answer.get("id"));
            entry.add("label", answer.get("label"));
            entry.addProperty("votes", votes);
            entry.add("result", result);
            results.add(entry);
        }
        JsonObject context = new JsonObject();
        context.add("question", poll.get("question"));
        context.add("answers", results);
        JsonObject state = new JsonObject();
        state.add("id", poll.get("id"));
        state.addProperty("updated_at", Data.string(poll, "updated_at", started));
        state.add("context", context);
        return state;
    }
}
