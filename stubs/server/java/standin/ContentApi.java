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
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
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
 * under "zones.body". An unknown slug gets the slug layout marked "default"; a section without a
 * layout of its own gets one mobile_articlelist zone named after the section.</li>
 * <li>GET articles/layout/{platform}/{slug} and articles/layout/{platform}/section/{section}: an
 * object with one array per mobile_articlelist zone of that layout, keyed by the zone's slug,
 * holding the newest items of the zone's context.section (every section when empty), skipping
 * context.offset and at most context.limit.</li>
 * <li>GET article/{id}: the article as a small HTML page (its "url"), without auth.</li>
 * </ul>
 */
final class ContentApi {

    private static final String ARTICLE_LIST_ZONE = "mobile_articlelist";
    private static final int SECTION_LIMIT = 20;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final JsonObject data;
    private final String expectedAuth;
    private final String baseUrl;
    private final ZoneId zone;

    ContentApi(File file, ZoneId zone, int port) {
        this.data = Data.load(file);
        this.expectedAuth = Data.basicAuth(data.getAsJsonObject("auth"));
        this.baseUrl = "http://127.0.0.1:" + port;
        this.zone = zone;
    }

    Response handle(Request request) {
        List<String> s = request.segments;
        if (s.size() == 2 && "article".equals(s.get(0))) {
            return articlePage(Integer.parseInt(s.get(1)), request.path);
        }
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
        JsonObject fallback = null;
        for (JsonObject layout : Data.objects(data, "layouts")) {
            if (type.equals(Data.string(layout, "type", ""))) {
                if (slug.equals(Data.string(layout, "slug", ""))) {
                    return layout;
                }
                if (Data.bool(layout, "default")) {
                    fallback = layout;
                }
            }
        }
        if ("section".equals(type)) {
            return sectionLayout(slug);
        }
        return "slug".equals(type) ? fallback : null;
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
        Instant published = Instant.now().truncatedTo(ChronoUnit.MINUTES).minus(Data.integer(stored, "minutes_ago", 0), ChronoUnit.MINUTES);
        JsonObject article = new JsonObject();
        article.add("id", stored.get("id"));
        article.add("type", stored.get("type"));
        article.add("section", stored.get("section"));
        article.add("title", stored.get("title"));
        article.add("excerpt", stored.get("excerpt"));
        article.addProperty("url", baseUrl + "/article/" + stored.get("id").getAsInt());
        article.add("media_id", stored.get("media_id"));
        article.addProperty("published_at", DATE_TIME.format(published.atZone(zone)));
        return article;
    }

    private Response articlePage(int id, String path) {
        for (JsonObject article : Data.objects(data, "articles")) {
            if (article.get("id").getAsInt() == id) {
                String title = escape(Data.string(article, "title", ""));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>" + escape(Data.string(article, "excerpt", "")) + "</p></body></html>";
                return Response.text(200, "text/html; charset=utf-8", html);
            }
        }
        return Response.notFound(path);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
