/*
 * Part of the stand-in server for the app's servers (content API, scoreboard API, poll votes,
 * Faye live server). Not app code: it runs on this machine for the start command and the tests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the scoreboard API (the paths of NUScoreboardContentService under
 * "scoreboard/"), computed from stubs/data/scoreboard.json.
 *
 * <p>Kick-offs are stored relative to the answering day ("day_offset" + "time" in the server's zone,
 * Europe/Amsterdam by default) or to the server's start ("minutes_offset"), and are written with
 * their offset ("2024-05-01T20:00:00+02:00"). Matches, rankings, top scorers, units and line-ups are
 * derived from the data on every request. The match list channels are
 * "/football/matches/date/yyyyMMdd", "/football/matches/competition/{id}/unit/{unit}" and
 * "/football/matches/ongoing"; a match's own channel is "/football/matches/id/{id}". Each answer
 * carries the channel's current delta, which {@link #publish} raises by one per message.
 */
final class ScoreboardApi {

    static final String COMPETITIONS_CHANNEL = "/football/competitions";
    static final String ONGOING_CHANNEL = "/football/matches/ongoing";
    private static final Pattern MATCH_CHANNEL = Pattern.compile("/football/matches/id/(\\d+)");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final int LINEUP_SIZE = 11;
    private static final int TOP_LIST_SIZE = 5;

    private final ZoneId zone;
    private final String baseUrl;
    private final int port;
    private final FayeServer faye;
    /**
     * The start time is cut to the whole minute, so a "minutes_offset" kick-off always falls on a
     * whole minute. For example, a start at 14:03:41 with offset 30 gives 14:33:00 in the server's
     * zone.
     */
    private final Instant started = Instant.now().truncatedTo(ChronoUnit.MINUTES);

    private final List<JsonObject> competitions;
    private final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> persons = new LinkedHashMap<>();
    private final List<JsonObject> matches;
    /**
     * Holds the number of deltas published per channel. A channel that has had no publish reads as
     * 0 through delta.
     */
    private final Map<String, Integer> deltas = new HashMap<>();

    ScoreboardApi(File file, ZoneId zone, int port, FayeServer faye) {
        JsonObject data = Data.load(file);
        this.zone = zone;
        this.port = port;
        this.baseUrl = "http://127.0.0.1:" + port;
        this.faye = faye;
        this.competitions = Data.objects(data, "competitions");
        for (JsonObject team : Data.objects(data, "teams")) {
            teams.put(team.get("team_id").getAsInt(), team);
        }
        for (JsonObject person : Data.objects(data, "persons")) {
            persons.put(person.get("person_id").getAsInt(), person);
        }
        this.matches = Data.objects(data, "matches");
    }

    synchronized Response handle(Request request) {
        List<String> s = request.segments;
        if (s.size() == 3 && "comet".equals(s.get(1)) && "servers".equals(s.get(2))) {
            return Response.json(fayeServers());
        }
        if (s.size() < 3 || !"football".equals(s.get(1))) {
            return Response.notFound(request.path);
        }
        if ("competitions".equals(s.get(2))) {
            if (s.size() == 3) {
                return Response.json(competitionList());
            }
            JsonObject competition = s.size() >= 5 && "id".equals(s.get(3)) ? competition(Integer.parseInt(s.get(4))) : null;
            if (competition == null) {
                return Response.notFound(request.path);
            }
            if (s.size() == 5) {
                String fieldset = request.query("fieldset");
                if ("large".equals(fieldset)) {
                    return Response.json(competitionOverview(competition));
                }
                if ("units".equals(fieldset)) {
                    return Response.json(units(competition));
                }
                return Response.json(competitionSmall(competition));
            }
            if (s.size() == 8 && "person".equals(s.get(5)) && "id".equals(s.get(6))) {
                return person(Integer.parseInt(s.get(7)), request.path);
            }
            return Response.notFound(request.path);
        }
        if (!"matches".equals(s.get(2))) {
            return Response.notFound(request.path);
        }
        if (s.size() == 3) {
            // matches?status=ongoing: the live matches
            return Response.json(matchList(ONGOING_CHANNEL, ongoingMatches()));
        }
        String kind = s.get(3);
        if ("date".equals(kind) && s.size() == 5) {
            LocalDate day = LocalDate.parse(s.get(4), DAY);
            return Response.json(matchList(dayChannel(day), matchesOn(day)));
        }
        if ("headtohead".equals(kind) && s.size() == 6) {
            int limit = Integer.parseInt(request.query("limit"));
            return Response.json(matchList(null, headToHead(Integer.parseInt(s.get(4)), Integer.parseInt(s.get(5)), limit)));
        }
        if ("competition".equals(kind) && s.size() == 5) {
            JsonObject competition = competition(Integer.parseInt(s.get(4)));
            if (competition == null) {
                return Response.notFound(request.path);
            }
            String unit = request.query("unit");
            String channel = "/football/matches/competition/" + s.get(4) + "/unit/" + unit;
            return Response.json(matchList(channel, unitMatches(competition, unit)));
        }
        if ("team".equals(kind) && s.size() == 5) {
            LocalDate day = LocalDate.parse(request.query("date"), DAY);
            int limit = Integer.parseInt(request.query("limit"));
            return Response.json(matchList(null, teamMatches(Integer.parseInt(s.get(4)), day, limit)));
        }
        if ("id".equals(kind) && (s.size() == 5 || s.size() == 8)) {
            JsonObject match = match(Integer.parseInt(s.get(4)));
            if (match == null) {
                return Response.notFound(request.path);
            }
            if (s.size() == 5) {
                return Response.json(matchTimeline(match));
            }
            if ("person".equals(s.get(5)) && "id".equals(s.get(6))) {
                return person(Integer.parseInt(s.get(7)), request.path);
            }
        }
        return Response.notFound(request.path);
    }

    /**
     * Publishes a delta on a channel: the update plus "delta".
     *
     * <p>On a match channel ("/football/matches/id/{id}") the update holds the fields that changed:
     * home_goals, away_goals, current_minute, started, finished, and the actions and statistics
     * added or changed (merged by action_id and statistic_id). On a list channel (day, unit,
     * ongoing) the update holds "results", an array of such field sets each with its match_id. The
     * stored matches change first, so a later fetch agrees with the delta.
     */
    void publish(String channel, JsonObject update) {
        JsonObject message;
        synchronized (this) {
            Matcher matchChannel = MATCH_CHANNEL.matcher(channel);
            if (matchChannel.matches()) {
                // An unknown match id throws IllegalArgumentException from requireMatch before the
                // counter moves. A failed publish then leaves the delta unchanged and delivers
                // nothing.
                apply(requireMatch(Integer.parseInt(matchChannel.group(1))), update);
            } else if (update.has("results")) {
                for (JsonElement result : update.getAsJsonArray("results")) {
                    JsonObject changes = result.getAsJsonObject();
                    apply(requireMatch(changes.get("match_id").getAsInt()), changes);
                }
            }
            // The first publish on a channel gives delta 1. Every list or timeline fetch of that
            // channel afterwards reports 1 until the next publish.
            int delta = delta(channel) + 1;
            deltas.put(channel, delta);
            // The message is a deep copy of the update, so "delta" is added to the copy and not to
            // the caller's object.
            message = update.deepCopy();
            message.addProperty("delta", delta);
        }
        faye.deliver(channel, message);
    }

    private void apply(JsonObject match, JsonObject changes) {
        for (String key : new String[] {"home_goals", "away_goals", "current_minute", "started", "finished"}) {
            if (changes.has(key)) {
                match.add(key, changes.get(key).deepCopy());
            }
        }
        merge(match, changes, "actions", "action_id");
        merge(match, changes, "statistics", "statistic_id");
    }

    /**
     * Merges the delta's items of a list into the stored list by their id: the fields of a known
     * item are overwritten, a new item is appended.
     */
    private static void merge(JsonObject match, JsonObject changes, String key, String idKey) {
        if (!changes.has(key)) {
            return;
        }
        if (!match.has(key)) {
            match.add(key, new JsonArray());
        }
        List<JsonObject> stored = Data.objects(match, key);
        for (JsonObject item : Data.objects(changes, key)) {
            JsonObject known = null;
            for (JsonObject candidate : stored) {
                // Ids are compared with JsonElement.equals. When two stored items share an id, the
                // last one wins.
                if (candidate.get(idKey).equals(item.get(idKey))) {
                    known = candidate;
                }
            }
            if (known == null) {
                match.getAsJsonArray(key).add(item.deepCopy());
            } else {
                for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                    known.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
    }

    private int delta(String channel) {
        Integer delta = deltas.get(channel);
        return delta == null ? 0 : delta;
    }

    private String dayChannel(LocalDate day) {
        return "/football/matches/date/" + DAY.format(day);
    }

    private JsonArray fayeServers() {
        JsonObject server = new JsonObject();
        server.addProperty("scheme", "ws");
        server.addProperty("host", "127.0.0.1");
        server.addProperty("port", port);
        JsonArray servers = new JsonArray();
        servers.add(server);
        return servers;
    }

    // Competitions

    private JsonObject competition(int competitionId) {
        for (JsonObject competition : competitions) {
            if (competition.get("competition_id").getAsInt() == competitionId) {
                return competition;
            }
        }
        return null;
    }

    private JsonObject competitionList() {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject competition : competitions) {
            results.add(competitionSmall(competition));
        }
        JsonObject list = new JsonObject();
        list.addProperty("channel", COMPETITIONS_CHANNEL);
        list.addProperty("delta", delta(COMPETITIONS_CHANNEL));
        list.add("results", Data.array(results));
        return list;
    }

    private JsonObject competitionSmall(JsonObject competition) {
        JsonObject small = new JsonObject();
        small.add("competition_id", competition.get("competition_id"));
        small.add("name", competition.get("name"));
        small.add("group", competition.get("group"));
        small.addProperty("logo_url", competitionLogo(competition));
        return small;
    }

    private String competitionLogo(JsonObject competition) {
        return baseUrl + "/images/competition/" + competition.get("competition_id").getAsInt() + ".png";
    }

    /**
     * The ranking (from this season's finished matches: 3 points a win, 1 a draw; ties broken by
     * goal difference, then goals scored, then name), top scorers and top assists (the count sits
     * in "goals", the field the app shows for both lists).
     */
    private JsonObject competitionOverview(JsonObject competition) {
        int competitionId = competition.get("competition_id").getAsInt();
        Map<Integer, int[]> table = new LinkedHashMap<>();
        for (JsonObject match : seasonMatches(competitionId)) {
            int home = match.get("home_team_id").getAsInt();
            int away = match.get("away_team_id").getAsInt();
            // matches, won, drawn, lost, goals for, goals against, points
            int[] homeRow = table.computeIfAbsent(home, id -> new int[7]);
            // Rows are created before the finished check. A team whose season matches are all
            // unplayed still shows up with zeros, and its players count for the top lists.
            int[] awayRow = table.computeIfAbsent(away, id -> new int[7]);
            if (!Data.bool(match, "finished")) {
                continue;
            }
            int homeGoals = Data.integer(match, "home_goals", 0);
            int awayGoals = Data.integer(match, "away_goals", 0);
            count(homeRow, homeGoals, awayGoals);
            count(awayRow, awayGoals, homeGoals);
        }
        List<Integer> order = new ArrayList<>(table.keySet());
        // The ranking is ordered by points descending, then goal difference, then goals scored,
        // then team name. For example, two teams on 7 points with 5–3 and 4–2 both have +2, and
        // the one with 5 goals ranks higher.
        order.sort(Comparator.<Integer>comparingInt(id -> -table.get(id)[6])
                .thenComparingInt(id -> -(table.get(id)[4] - table.get(id)[5]))
                .thenComparingInt(id -> -table.get(id)[4])
                .thenComparing(this::teamName));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            int[] row = table.get(order.get(i));
            JsonObject team = new JsonObject();
            team.addProperty("team_name", teamName(order.get(i)));
            team.addProperty("team_id", order.get(i));
            team.addProperty("rank", i + 1);
            team.addProperty("matches", row[0]);
            team.addProperty("points", row[6]);
            team.addProperty("won", row[1]);
            team.addProperty("drawn", row[2]);
            team.addProperty("lost", row[3]);
            team.addProperty("goals_for", row[4]);
            team.addProperty("goals_against", row[5]);
            rows.add(team);
        }
        JsonObject ranking = new JsonObject();
        ranking.add("name", competition.get("name"));
        ranking.add("teams", rows);
        JsonArray rankings = new JsonArray();
        rankings.add(ranking);

        JsonObject overview = new JsonObject();
        overview.add("competition_id", competition.get("competition_id"));
        overview.add("name", competition.get("name"));
        overview.add("ranking", rankings);
        overview.add("topscorers", topList(table.keySet(), "goals"));
        overview.add("topassists", topList(table.keySet(), "assists"));
        return overview;
    }

    private static void count(int[] row, int scored, int conceded) {
        row[0]++;
        row[4] += scored;
        row[5] += conceded;
        if (scored > conceded) {
            row[1]++;
            row[6] += 3;
        } else if (scored == conceded) {
            row[2]++;
            row[6] += 1;
        } else {
            row[3]++;
        }
    }

    private JsonArray topList(Set<Integer> teamIds, String field) {
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject person : persons.values()) {
            if (teamIds.contains(person.get("team_id").getAsInt()) && Data.integer(person, field, 0) > 0) {
                candidates.add(person);
            }
        }
        candidates.sort(Comparator.<JsonObject>comparingInt(p -> -Data.integer(p, field, 0))
                .thenComparing(p -> p.get("name").getAsString()));
        JsonArray list = new JsonArray();
        // Only persons with a count above zero are candidates, and at most five of them are
        // listed.
        for (JsonObject person : candidates.subList(0, Math.min(TOP_LIST_SIZE, candidates.size()))) {
            JsonObject entry = new JsonObject();
            entry.add("person_id", person.get("person_id"));
            entry.add("name", person.get("name"));
            entry.addProperty("team", teamName(person.get("team_id").getAsInt()));
            entry.add("team_id", person.get("team_id"));
            entry.addProperty("goals", Data.integer(person, field, 0));
            list.add(entry);
        }
        return list;
    }

    /**
     * The units in their order and, as "current_unit", the id of the first unit with a match not
     * yet finished (the last unit once all are played).
     */
    private JsonObject units(JsonObject competition) {
        JsonArray units = new JsonArray();
        for (JsonObject unit : Data.objects(competition, "units")) {
            JsonObject entry = new JsonObject();
            entry.add("unit_id", unit.get("unit_id"));
            entry.add("name", unit.get("name"));
            units.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("units", units);
        result.addProperty("current_unit", currentUnit(competition));
        return result;
    }

    private int currentUnit(JsonObject competition) {
        List<JsonObject> units = Data.objects(competition, "units");
        for (JsonObject unit : units) {
            for (JsonObject match : unitMatches(competition, unit.get("unit_id").getAsString())) {
                if (!Data.bool(match, "finished")) {
                    return unit.get("unit_id").getAsInt();
                }
            }
        }
        // A competition with no units reports 0 as its current unit.
        return units.isEmpty() ? 0 : units.get(units.size() - 1).get("unit_id").getAsInt();
    }

    // Persons

    private Response person(int personId, String path) {
        JsonObject person = persons.get(personId);
        if (person == null) {
            return Response.notFound(path);
        }
        JsonObject bio = new JsonObject();
        bio.add("person_id", person.get("person_id"));
        bio.add("name", person.get("name"));
        bio.addProperty("team", teamName(person.get("team_id").getAsInt()));
        bio.add("team_id", person.get("team_id"));
        bio.add("goals", person.get("goals"));
        bio.add("position", person.get("position"));
        bio.add("shirt_nr", person.get("shirt_nr"));
        // Noon, so the day stays the same in any time zone the app reads it in.
        LocalDate birthDate = LocalDate.parse(person.get("birth_date").getAsString());
        bio.addProperty("birth_date", DATE_TIME.format(birthDate.atTime(12, 0).atZone(zone)));
        bio.add("birth_city", person.get("birth_city"));
        bio.add("birth_country", person.get("birth_country"));
        // Centimetres and kilograms: the app reads these fields into its model as they come.
        bio.add("length", person.get("length"));
        bio.add("weight", person.get("weight"));
        bio.add("matches", person.get("matches"));
        bio.add("yellow_cards", person.get("yellow_cards"));
        bio.add("red_cards", person.get("red_cards"));
        return Response.json(bio);
    }

    private String teamName(int teamId) {
        JsonObject team = teams.get(teamId);
        return team == null ? "" : team.get("name").getAsString();
    }

    // Matches

    private JsonObject match(int matchId) {
        for (JsonObject match : matches) {
            if (match.get("match_id").getAsInt() == matchId) {
                return match;
            }
        }
        return null;
    }

    private JsonObject requireMatch(int matchId) {
        JsonObject match = match(matchId);
        if (match == null) {
            throw new IllegalArgumentException("No match " + matchId);
        }
        return match;
    }

    private ZonedDateTime kickoff(JsonObject match) {
        JsonObject kickoff = match.getAsJsonObject("kickoff");
        if (kickoff.has("minutes_offset")) {
            return started.plus(Duration.ofMinutes(kickoff.get("minutes_offset").getAsLong())).atZone(zone);
        }
        // "day_offset" counts from today in the server's zone at the time of the request. The same
        // data therefore gives dates that move along with the calendar.
        LocalDate day = LocalDate.now(zone).plusDays(kickoff.get("day_offset").getAsLong());
        return day.atTime(LocalTime.parse(kickoff.get("time").getAsString())).atZone(zone);
    }

    private List<JsonObject> sortedByKickoff(List<JsonObject> list, boolean newestFirst) {
        Comparator<JsonObject> byKickoff = Comparator.comparing(this::kickoff);
        byKickoff = byKickoff.thenComparingInt(m -> m.get("match_id").getAsInt());
        list.sort(newestFirst ? byKickoff.reversed() : byKickoff);
        return list;
    }

    /** This season's matches of a competition: the ones that belong to a unit. */
    private List<JsonObject> seasonMatches(int competitionId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : matches) {
            if (match.get("competition_id").getAsInt() == competitionId && match.has("unit_id") && !match.get("unit_id").isJsonNull()) {
                result.add(match);
            }
        }
        return result;
    }

    private List<JsonObject> matchesOn(LocalDate day) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : matches) {
            if (kickoff(match).toLocalDate().equals(day)) {
                result.add(match);
            }
        }
        // Grouped by the competition's place in the data, as the app shows one header per group.
        sortedByKickoff(result, false);
        // List.sort is stable, so matches keep their kick-off order within a competition. A match
        // whose competition is missing gets index -1 and sorts first.
        result.sort(Comparator.comparingInt(m -> competitions.indexOf(competition(m.get("competition_id").getAsInt()))));
        return result;
    }

    private List<JsonObject> ongoingMatches() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : matches) {
            if (Data.bool(match, "started") && !Data.bool(match, "finished")) {
                result.add(match);
            }
        }
        return sortedByKickoff(result, false);
    }

    private List<JsonObject> unitMatches(JsonObject competition, String unit) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : seasonMatches(competition.get("competition_id").getAsInt())) {
            if (unit.equals(match.get("unit_id").getAsString())) {
                result.add(match);
            }
        }
        return sortedByKickoff(result, false);
    }

    /**
     * A positive limit gives the team's next matches from the start of that day on, earliest
     * first; a negative one its last matches before that day, latest first.
     */
    private List<JsonObject> teamMatches(int teamId, LocalDate day, int limit) {
        Instant dayStart = day.atStartOfDay(zone).toInstant();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : matches) {
            boolean plays = match.get("home_team_id").getAsInt() == teamId || match.get("away_team_id").getAsInt() == teamId;
            boolean later = !kickoff(match).toInstant().isBefore(dayStart);
            // A limit of 0 selects the earlier matches, and the subList below then returns none. A
            // limit of -3 gives the three latest matches before the day, latest first.
            if (plays && later == (limit > 0)) {
                result.add(match);
            }
        }
        sortedByKickoff(result, limit < 0);
        return result.subList(0, Math.min(Math.abs(limit), result.size()));
    }

    /** The latest finished matches between two teams, either one at home. */
    private List<JsonObject> headToHead(int teamId, int opponentId, int limit) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject match : matches) {
            int home = match.get("home_team_id").getAsInt();
            int away = match.get("away_team_id").getAsInt();
            boolean pair = (home == teamId && away == opponentId) || (home == opponentId && away == teamId);
            if (pair && Data.bool(match, "finished")) {
                result.add(match);
            }
        }
        sortedByKickoff(result, true);
        // Math.max turns a negative limit into an empty result instead of a subList error.
        return result.subList(0, Math.min(Math.max(limit, 0), result.size()));
    }

    private JsonObject matchList(String channel, List<JsonObject> list) {
        JsonArray results = new JsonArray();
        for (JsonObject match : list) {
            results.add(matchSmall(match));
        }
        JsonObject result = new JsonObject();
        if (channel != null) {
            result.addProperty("channel", channel);
            result.addProperty("delta", delta(channel));
        }
        result.add("results", results);
        return result;
    }

    private JsonObject matchSmall(JsonObject match) {
        JsonObject competition = competition(match.get("competition_id").getAsInt());
        int home = match.get("home_team_id").getAsInt();
        int away = match.get("away_team_id").getAsInt();
        boolean isStarted = Data.bool(match, "started");
        boolean isFinished = Data.bool(match, "finished");
        JsonObject small = new JsonObject();
        small.add("match_id", match.get("match_id"));
        small.add("competition_id", match.get("competition_id"));
        small.addProperty("competition", competition == null ? "" : competition.get("name").getAsString());
        small.addProperty("competition_logo", competition == null ? "" : competitionLogo(competition));
        small.addProperty("home_team_id", home);
        small.addProperty("home_team_name", teamName(home));
        small.addProperty("home_goals", Data.integer(match, "home_goals", 0));
        small.addProperty("away_team_id", away);
        small.addProperty("away_team_name", teamName(away));
        small.addProperty("away_goals", Data.integer(match, "away_goals", 0));
        small.addProperty("date", DATE_TIME.format(kickoff(match)));
        small.addProperty("live", isStarted && !isFinished);
        small.addProperty("started", isStarted);
        small.addProperty("finished", isFinished);
        small.addProperty("current_minute", Data.integer(match, "current_minute", 0));
        return small;
    }

    /**
     * The large match: the small fields plus delta and channel, line-ups and substitutes (once the
     * match has started), statistics and actions (oldest first, as stored).
     */
    private JsonObject matchTimeline(JsonObject match) {
        JsonObject timeline = matchSmall(match);
        String channel = "/football/matches/id/" + match.get("match_id").getAsInt();
        timeline.addProperty("channel", channel);
        timeline.addProperty("delta", delta(channel));
        boolean lineupsKnown = Data.bool(match, "started");
        for (String side : new String[] {"home", "away"}) {
            JsonObject team = teams.get(match.get(side + "_team_id").getAsInt());
            JsonArray lineup = new JsonArray();
            JsonArray substitutes = new JsonArray();
            if (team != null && lineupsKnown) {
                int captain = Data.integer(team, "captain", 0);
                JsonArray squad = team.getAsJsonArray("persons");
                // The squad order alone decides the line-up: the first eleven persons start and
                // the rest are substitutes. The split is the same for every match the team plays.
                for (int i = 0; i < squad.size(); i++) {
                    JsonObject person = persons.get(squad.get(i).getAsInt());
                    JsonObject entry = new JsonObject();
                    entry.add("person_id", person.get("person_id"));
                    entry.add("name", person.get("name"));
                    entry.add("short_name", person.get("short_name"));
                    entry.add("shirt_nr", person.get("shirt_nr"));
                    entry.addProperty("captain", person.get("person_id").getAsInt() == captain);
                    (i < LINEUP_SIZE ? lineup : substitutes).add(entry);
                }
            }
            timeline.add(side + "_lineup", lineup);
            timeline.add(side + "_substitutes", substitutes);
        }
        timeline.add("statistics", match.has("statistics") ? match.get("statistics").deepCopy() : new JsonArray());
        timeline.add("actions", match.has("actions") ? match.get("actions").deepCopy() : new JsonArray());
        return timeline;
    }
}
