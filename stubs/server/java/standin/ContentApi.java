/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the content API (the paths of ArticleListService), computed from
 * stubs/data/content.json. Every call needs the Basic Authorization the app sends (the data's
 * "auth"), else 401.
 *
 * <ul>
 * <li>GET layouts/platform/{platform}/{slug|section}/{slug}: {"results": [layout]} with the zones
 * under "zones.body". A section without a layout of its own gets one mobile_articlelist zone
 * named after the section.</li>
 * <li>GET articles/layout/{platform}/{slug} and articles/layout/{platform}/section/{section}: an
 * object with one array per mobile_articlelist zone of that layout, keyed by the zone's slug,
 * holding the newest items (fewest "minutes_ago") of the zone's context.section (every section
 * when empty), skipping context.offset and at most context.limit. Each item gives type, title,
 * media_id and url (http://127.0.0.1:{port}/article/{id}, a page this server does not serve).</li>
 * </ul>
 */
final class ContentApi {

    private static final String ARTICLE_LIST_ZONE = "mobile_articlelist";
    private static final int SECTION_LIMIT = 20;

    private final JsonObject data;
    private final String expectedAuth;
    private final String baseUrl;

    ContentApi(File file, int port) {
        this.data = Data.load(file);
        this.expectedAuth = Data.basicAuth(data.getAsJsonObject("auth"));
        this.baseUrl = "http://127.0.0.1:" + port;
    }

    Response handle(Request request) {
        List<String> s = request.segments;
        if (!Data.authorized(request, expectedAuth)) {
            return Data.unauthorized();
        }
        if (s.size() == 5 && "layouts".equals(s.get(0)) && "platform".equals(s.get(1))) {
            JsonObject layout = layout(s.get(3), s.get(4));
            if (layout == null) {
                return Response.notFound(request.path);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("platform", s.get(2));
            answer.add("name", layout.get("name"));
            answer.add("zones", layout.get("zones"));
            JsonArray results = new JsonArray();
            results.add(answer);
            JsonObject wrapped = new JsonObject();
            wrapped.add("results", results);
            return Response.json(wrapped);
        }
        if (s.size() >= 4 && "articles".equals(s.get(0)) && "layout".equals(s.get(1))) {
            JsonObject layout = null;
            if (s.size() == 4) {
                layout = layout("slug", s.get(3));
            } else if (s.size() == 5 && "section".equals(s.get(3))) {
                layout = layout("section", s.get(4));
            }
            if (layout == null) {
                return Response.notFound(request.path);
            }
            return Response.json(articleLists(layout));
        }
        return Response.notFound(request.path);
    }

    private JsonObject layout(String type, String slug) {
        for (JsonObject layout : Data.objects(data, "layouts")) {
            if (type.equals(Data.string(layout, "type", "")) && slug.equals(Data.string(layout, "slug", ""))) {
                return layout;
            }
        }
        return "section".equals(type) ? sectionLayout(slug) : null;
    }

    private JsonObject sectionLayout(String section) {
        String title = section;
        for (JsonObject known : Data.objects(data, "sections")) {
            if (section.equals(Data.string(known, "slug", ""))) {
                title = Data.string(known, "title", section);
            }
        }
        JsonObject context = new JsonObject();
        context.addProperty("title", title);
        context.addProperty("section", section);
        context.addProperty("limit", SECTION_LIMIT);
        context.addProperty("offset", 0);
        context.addProperty("more", 0);
        JsonObject zone = new JsonObject();
        zone.addProperty("id", 0);
        zone.addProperty("zone", "body");
        zone.addProperty("type", ARTICLE_LIST_ZONE);
        zone.addProperty("slug", section);
        zone.add("context", context);
        JsonArray body = new JsonArray();
        body.add(zone);
        JsonObject zones = new JsonObject();
        zones.add("body", body);
        JsonObject layout = new JsonObject();
        layout.addProperty("name", section);
        layout.add("zones", zones);
        return layout;
    }

    private JsonObject articleLists(JsonObject layout) {
        JsonObject lists = new JsonObject();
        for (JsonElement element : layout.getAsJsonObject("zones").getAsJsonArray("body")) {
            JsonObject zone = element.getAsJsonObject();
            if (!ARTICLE_LIST_ZONE.equals(Data.string(zone, "type", ""))) {
                continue;
            }
            JsonObject context = zone.getAsJsonObject("context");
            String section = Data.string(context, "section", "");
            int offset = Data.integer(context, "offset", 0);
            int limit = Data.integer(context, "limit", 0);

            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject article : Data.objects(data, "articles")) {
                if (section.isEmpty() || section.equals(Data.string(article, "section", ""))) {
                    articles.add(article);
                }
            }
            articles.sort(Comparator.comparingInt(a -> Data.integer(a, "minutes_ago", 0)));
            int from = Math.min(offset, articles.size());
            int to = limit > 0 ? Math.min(from + limit, articles.size()) : articles.size();
            JsonArray list = new JsonArray();
            for (JsonObject article : articles.subList(from, to)) {
                list.add(article(article));
            }
            lists.add(Data.string(zone, "slug", ""), list);
        }
        return lists;
    }

    private JsonObject article(JsonObject stored) {
        JsonObject article = new JsonObject();
        article.add("type", stored.get("type"));
        article.add("title", stored.get("title"));
        article.addProperty("url", baseUrl + "/article/" + stored.get("id").getAsInt());
        article.add("media_id", stored.get("media_id"));
        return article;
    }
}
