package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This model parses the match timeline JSON
 *
 */
public class NUModelFootballMatchTimeline implements Parcelable {

    /**
     * Builds and parses in one step. A JSONException inside parseJSON is only printed, so the
     * result can be partly filled, with the remaining lists left null.
     */
    public static NUModelFootballMatchTimeline createFromJSON(JSONObject object) {
        NUModelFootballMatchTimeline timeline = new NUModelFootballMatchTimeline();
        timeline.parseJSON(object);
        return timeline;
    }

    /* Members */
    private List<NUModelFootballMatchTimelineAction> actions;
    private int delta;
    private NUModelFootballMatch match;
    private List<NUModelFootballMatchTimelinePerson> homeLineup;
    private List<NUModelFootballMatchTimelinePerson> awayLineup;
    private List<NUModelFootballMatchTimelinePerson> homeSubstitutes;
    private List<NUModelFootballMatchTimelinePerson> awaySubstitutes;
    private List<NUModelFootballMatchTimelineStat> statistics;
    private String channel;

    /* Helper Members */
    private Map<String, NUModelFootballMatchTimelinePerson> name2person;
    /**
     * Action lookup by id for addOrUpdateAction. It is kept alongside the actions list and must be
     * rebuilt wherever that list is rebuilt.
     */
    private Map<Integer, NUModelFootballMatchTimelineAction> id2action;
    private Map<String, NUModelFootballMatchTimelineStat> id2statistic;

    /**
     * The parcelable creator stuff
     */
    public static final Creator<NUModelFootballMatchTimeline> CREATOR = new Creator<NUModelFootballMatchTimeline>() {
        @Override
        public NUModelFootballMatchTimeline createFromParcel(Parcel source) {
            return new NUModelFootballMatchTimeline(source);
        }

        @Override
        public NUModelFootballMatchTimeline[] newArray(int size) {
            return new NUModelFootballMatchTimeline[size];
        }
    };

    /**
     * The json data parser
     * @param data          the data that will be parsed
     */
    public void parseJSON(JSONObject data) {
        // Order matters: name2person must be filled from all four person lists before any action
        // is parsed, because addAction looks people up by name to tally goals, cards and
        // substitutions. If an array element is not an object, getJSONObject throws, which stops
        // the rest of the parse.
        try {
            // A missing "delta" gives 0.
            delta = data.optInt("delta");

            // parse the match from the json
            match = NUModelFootballMatch.createFromJSON(data);

            // create an empty map for the players by name
            name2person = new HashMap<>();

            // parse the home lineup from the json
            homeLineup = new ArrayList<>();
            JSONArray homeLineupJson = data.optJSONArray("home_lineup");
            // A missing or non-array key leaves the list empty rather than null.
            for (int i = 0; homeLineupJson != null && i < homeLineupJson.length(); i++) {
                NUModelFootballMatchTimelinePerson item = NUModelFootballMatchTimelinePerson.createFromJSON(homeLineupJson.getJSONObject(i));
                // Keyed by name. A later person with the same name replaces the earlier map entry,
                // while both stay in their lists. Because substitutes are parsed last, they win
                // over lineup entries with the same name.
                name2person.put(item.getName(), item);
                homeLineup.add(item);
            }

            // parse the away lineup from the json
            awayLineup = new ArrayList<>();
            JSONArray awayLineupJson = data.optJSONArray("away_lineup");
            for (int i = 0; awayLineupJson != null && i < awayLineupJson.length(); i++) {
                NUModelFootballMatchTimelinePerson item = NUModelFootballMatchTimelinePerson.createFromJSON(awayLineupJson.getJSONObject(i));
                name2person.put(item.getName(), item);
                awayLineup.add(item);
            }

            // parse the home substitutes from the json
            homeSubstitutes = new ArrayList<>();
            JSONArray homeSubstitutesJson = data.optJSONArray("home_substitutes");
            for (int i = 0; homeSubstitutesJson != null && i < homeSubstitutesJson.length(); i++) {
                NUModelFootballMatchTimelinePerson item = NUModelFootballMatchTimelinePerson.createFromJSON(homeSubstitutesJson.getJSONObject(i));
                name2person.put(item.getName(), item);
                homeSubstitutes.add(item);
            }

            // parse the away substitutes from the json
            awaySubstitutes = new ArrayList<>();
            JSONArray awaySubstitutesJson = data.optJSONArray("away_substitutes");
            for (int i = 0; awaySubstitutesJson != null && i < awaySubstitutesJson.length(); i++) {
                NUModelFootballMatchTimelinePerson item = NUModelFootballMatchTimelinePerson.createFromJSON(awaySubstitutesJson.getJSONObject(i));
                name2person.put(item.getName(), item);
                awaySubstitutes.add(item);
            }

            // create an empty map for the stats by id
            id2statistic = new HashMap<>();

            // parse the statistics from the json
            statistics = new ArrayList<>();
            JSONArray statisticsJson = data.optJSONArray("statistics");
            for (int i = 0; statisticsJson != null && i < statisticsJson.length(); i++) {
                NUModelFootballMatchTimelineStat item = NUModelFootballMatchTimelineStat.createFromJSON(statisticsJson.getJSONObject(i));
                statistics.add(item);
                // A repeated statistic id replaces the earlier map entry, but both stay in the
                // list.
                id2statistic.put(item.getStatisticId(), item);
            }

            // create an empty map for the actions by id
            id2action = new HashMap<>();

            // parse the actions from the json
            actions = new ArrayList<>();
            JSONArray actionsJson = data.optJSONArray("actions");
            // addAction inserts at index 0, so the list ends up in reverse JSON order: [a, b, c]
            // becomes [c, b, a].
            for (int i = 0; actionsJson != null && i < actionsJson.length(); i++) {
                NUModelFootballMatchTimelineAction item = NUModelFootballMatchTimelineAction.createFromJSON(actionsJson.getJSONObject(i));
                addAction(item);
            }

            // get the channel from the json
            channel = data.optString("channel");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or updates an action in the list of actions
     * @param item          the action to add or update
     * @return              true if an action was added, otherwise false
     */
    public boolean addOrUpdateAction(NUModelFootballMatchTimelineAction item) {

        // find the existing item in the list
        NUModelFootballMatchTimelineAction action = id2action.get(item.getActionId());
        // An unseen id is added, and the person tallies are updated too.
        if (action == null) {
            // add the action and we're done
            addAction(item);
            return true;
        }

        // Only non-null fields overwrite, so an update without a person keeps the stored one.
        // Type, period and minute are never updated here, and tallies are not recounted.
        if (item.getPerson() != null)
            action.setPerson(item.getPerson());
        if (item.getSubPerson() != null)
            action.setSubPerson(item.getSubPerson());
        if (item.getActionReason() != null)
            action.setActionReason(item.getActionReason());

        return false;
    }

    /**
     * Add a new action
     * @param action            the action to add
     */
    private void addAction(NUModelFootballMatchTimelineAction action) {

        // add the action
        actions.add(0, action);
        // A repeated id replaces the map entry, but the older object stays in the list.
        id2action.put(action.getActionId(), action);

        // find the player
        NUModelFootballMatchTimelinePerson person = name2person.get(action.getPerson());
        // The action is still recorded when its person is not in any lineup or substitute list;
        // only the tallies are skipped.
        if (person == null) {
            // no person for this action?
            return;
        }

        // Each call adds one goal, so adding the same goal twice counts it twice. OWN_GOAL and
        // PENALTY_MISS are not credited to anyone.
        if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.GOAL ||
            action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.PENALTY_GOAL) {
            // set the amount of goals
            person.setGoals(person.getGoals() + 1);
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.DIRECT_RED_CARD ||
                   action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.INDIRECT_RED_CARD) {
            // set the red card of the person
            person.setRedCard(true);
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.YELLOW_CARD) {
            // set the yellow card of the person
            person.setYellowCard(true);
        } else if (action.getActionType() == NUModelFootballMatchTimelineAction.ActionType.SUBSTITUTE) {
            // set the substitute flag of the person
            person.setSubstituteIn(true);
            // search the person that was substituted out
            NUModelFootballMatchTimelinePerson sub = name2person.get(action.getSubPerson());
            // If the outgoing player is unknown, only the incoming flag is set.
            if (sub != null) {
                // set the substitute flag of the person that stepped out
                sub.setSubstituteOut(true);
            }
        }
    }

    /**
     * Add or update a statistic
     * @param item          the statistic to add or update
     * @return              true if the statistic was added, or otherwise false
     */
    public boolean addOrUpdateStatistics(NUModelFootballMatchTimelineStat item) {

        // find the existing stat by the id
        NUModelFootballMatchTimelineStat stat = id2statistic.get(item.getStatisticId());
        // For an unseen id, the statistic is added to the list and the lookup map.
        if (stat == null) {
            // add the stat and we're done
            statistics.add(item);
            id2statistic.put(item.getStatisticId(), item);
            return true;
        }

        // Only positive values overwrite, so points already at 3 stay 3 when an update carries 0.
        if (item.getHomePoints() > 0)
            stat.setHomePoints(item.getHomePoints());
        if (item.getAwayPoints() > 0)
            stat.setAwayPoints(item.getAwayPoints());

        return false;
    }

    public void reset() {
        // Does nothing unless the debug setting is non-zero.
        if (NUApplicationConfigurationModel.getInstance().getDebug() == 0)
            return;

        // Reset all actions
        actions.clear();
        id2action.clear();

        // Reset the score
        match.setHomeGoals(0);
        // Puts the match back to a started, live, unfinished 0-0 state.
        match.setAwayGoals(0);
        match.setLive(true);
        match.setFinished(false);
        match.setStarted(true);

        // Reset the statistics
        for (NUModelFootballMatchTimelineStat stat : statistics) {
            // Statistics stay in the list and map; only their points are zeroed.
            stat.setAwayPoints(0);
            stat.setHomePoints(0);
        }

        // Remove goals, yellow and red cards
        List<NUModelFootballMatchTimelinePerson> people = new ArrayList<>(homeLineup);
        people.addAll(awayLineup);
        people.addAll(homeSubstitutes);
        people.addAll(awaySubstitutes);
        for (NUModelFootballMatchTimelinePerson person : people) {
            person.setGoals(0);
            person.setSubstituteIn(false);
            person.setSubstituteOut(false);
            person.setRedCard(false);
            person.setYellowCard(false);
        }
    }

    /* Default constructor */
    public NUModelFootballMatchTimeline() {
    }

    /* The parcelable constructor for restoring the model parcel */
    public NUModelFootballMatchTimeline(Parcel in) {
        // restore the delta
        delta = in.readInt();

        // restore the match
        match = in.readParcelable(NUModelFootballMatch.class.getClassLoader());

        // restore the actions list
        actions = in.readArrayList(NUModelFootballMatchTimelineAction.class.getClassLoader());

        // restore the lineup
        homeLineup = in.readArrayList(NUModelFootballMatchTimelinePerson.class.getClassLoader());
        awayLineup = in.readArrayList(NUModelFootballMatchTimelinePerson.class.getClassLoader());

        // restore the substitutes
        homeSubstitutes = in.readArrayList(NUModelFootballMatchTimelinePerson.class.getClassLoader());
        awaySubstitutes = in.readArrayList(NUModelFootballMatchTimelinePerson.class.getClassLoader());

        // restore the statistics
        statistics = in.readArrayList(NUModelFootballMatchTimelineStat.class.getClassLoader());

        // restore the channel
        channel = in.readString();

        // create the id2action map
        id2action = new HashMap<>();
        // The helper maps are not parcelled. They are rebuilt here from the restored lists.
        for (NUModelFootballMatchTimelineAction action : actions)
            id2action.put(action.getActionId(), action);

        // create the name2person map
        name2person = new HashMap<>();
        // Same precedence as parseJSON: on a duplicate name, the later list wins. Tallies are not
        // recounted, because the restored persons already carry them.
        for (NUModelFootballMatchTimelinePerson person : homeLineup)
            name2person.put(person.getName(), person);
        for (NUModelFootballMatchTimelinePerson person : awayLineup)
            name2person.put(person.getName(), person);
        for (NUModelFootballMatchTimelinePerson person : homeSubstitutes)
            name2person.put(person.getName(), person);
        for (NUModelFootballMatchTimelinePerson person : awaySubstitutes)
            name2person.put(person.getName(), person);

        // create the id2statistic map
        id2statistic = new HashMap<>();
        for (NUModelFootballMatchTimelineStat statistic : statistics)
            id2statistic.put(statistic.getStatisticId(), statistic);
    }

    /**
     * Describe the special contents of the parcel
     * @return          no special content flags
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write the model to a parcel
     * @param dest          the destination to write to
     * @param flags         the flags to use
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor exactly. The helper maps are not
        // written.
        dest.writeInt(delta);
        dest.writeParcelable(match, flags);
        dest.writeList(actions);
        dest.writeList(homeLineup);
        dest.writeList(awayLineup);
        dest.writeList(homeSubstitutes);
        dest.writeList(awaySubstitutes);
        dest.writeList(statistics);
        dest.writeString(channel);
    }

    /* Getters and setters */
    public int getDelta() {
        return delta;
    }

    public NUModelFootballMatch getMatch() {
        return match;
    }

    /**
     * Returns the live internal list, so changes by the caller change this model and bypass
     * id2action.
     */
    public List<NUModelFootballMatchTimelineAction> getActions() {
        return actions;
    }

    public List<NUModelFootballMatchTimelinePerson> getHomeLineup() {
        return homeLineup;
    }

    public List<NUModelFootballMatchTimelinePerson> getAwayLineup() {
        return awayLineup;
    }

    public List<NUModelFootballMatchTimelinePerson> getHomeSubstitutes() {
        return homeSubstitutes;
    }

    public List<NUModelFootballMatchTimelinePerson> getAwaySubstitutes() {
        return awaySubstitutes;
    }

    public List<NUModelFootballMatchTimelineStat> getStatistics() {
        return statistics;
    }

    public String getChannel() {
        return channel;
    }
}
