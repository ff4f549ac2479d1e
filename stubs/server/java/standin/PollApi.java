/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Stand-in for the poll vote API (PollBlockService), computed from stubs/data/polls.json.
 *
 * <p>POST live/block/id/{pollId}/vote with the Basic Authorization the app sends (the data's
 * "auth", else 401) counts one vote for the answer the body names ({"answer_id": "..."}). The
 * reply is {"results": {"updated_at" (UTC, time of the poll's last vote), "context": {"question",
 * "answers": [{"id", "label", "result": {"label": "40%", "value": 40}}]}}}. Unknown poll: 404;
 * unknown answer: 400.
 */
final class PollApi {

    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'").withZone(ZoneOffset.UTC);

    private final List<JsonObject> polls;
    private final String expectedAuth;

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
        String answerId = Data.string(request.bodyJson().getAsJsonObject(), "answer_id", "");
        JsonObject answer = null;
        for (JsonObject candidate : Data.objects(poll, "answers")) {
            if (answerId.equals(Data.string(candidate, "id", ""))) {
                answer = candidate;
            }
        }
        if (answer == null) {
            return Response.error(400, "Poll " + s.get(3) + " has no answer " + answerId);
        }
        answer.addProperty("votes", Data.integer(answer, "votes", 0) + 1);
        poll.addProperty("updated_at", UTC_TIME.format(Instant.now()));

        JsonObject wrapped = new JsonObject();
        wrapped.add("results", state(poll));
        return Response.json(wrapped);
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
            entry.add("result", result);
            results.add(entry);
        }
        JsonObject context = new JsonObject();
        context.add("question", poll.get("question"));
        context.add("answers", results);
        JsonObject state = new JsonObject();
        state.addProperty("updated_at", Data.string(poll, "updated_at", ""));
        state.add("context", context);
        return state;
    }
}
