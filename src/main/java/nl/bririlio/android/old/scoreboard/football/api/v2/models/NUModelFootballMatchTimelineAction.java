/*
 * Turns one match-timeline event into typed fields and sends it through a Parcel. parseJSON maps
 * the Dutch action-type and period strings to enum constants, ignoring case, and turns the numeric
 * side into HOME, AWAY or NEUTRAL. Each enum is stored in the Parcel by its ordinal, so
 * writeToParcel and the Parcel constructor must keep the same field order. The timeline model
 * looks actions up by getActionId and merges later updates into them through the three setters.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * This model parses a single action of the match timeline JSON
 *
 */
public class NUModelFootballMatchTimelineAction implements Parcelable {

    public static NUModelFootballMatchTimelineAction createFromJSON(JSONObject object) {
        NUModelFootballMatchTimelineAction action = new NUModelFootballMatchTimelineAction();
        action.parseJSON(object);
        return action;
    }

    /* Members */

    /**
     * The action types
     */
    public enum ActionType {
        /**
         * UNKNOWN stays in place when action_type matches none of the known strings, because the
         * action-type branch in parseJSON has no final else.
         */
        UNKNOWN,
        /**
         * parseJSON does not read these annotations; it compares the same strings itself, so a new
         * type needs both a constant here and a branch there.
         */
        @SerializedName("start periode") START_PERIOD,
        @SerializedName("einde periode") END_PERIOD,
        @SerializedName("geel") YELLOW_CARD,
        /**
         * Plain "rood" becomes INDIRECT_RED_CARD and "Rood direct" becomes DIRECT_RED_CARD; the
         * timeline marks the person with a red card for either one.
         */
        @SerializedName("rood") INDIRECT_RED_CARD,
        @SerializedName("Rood direct") DIRECT_RED_CARD,
        @SerializedName("doelpunt") GOAL,
        @SerializedName("eigen doelpunt") OWN_GOAL,
        @SerializedName("Strafschop geraakt") PENALTY_GOAL,
        @SerializedName("Strafschop gemist") PENALTY_MISS,
        @SerializedName("wissel") SUBSTITUTE;

        @Override
        public String toString() {
            // Only the two period markers get their own labels; every other constant prints its
            // constant name, so YELLOW_CARD prints "YELLOW_CARD".
            switch (this) {
            case START_PERIOD:
                return "START";
            case END_PERIOD:
                return "EINDE";
            default:
                return super.toString();
            }
        }
    }

    public enum HomeOrAway {
        /**
         * These names match the integer in home_or_away: -1 is HOME and 1 is AWAY, while parseJSON
         * maps 0, a missing key or any other number to NEUTRAL.
         */
        @SerializedName("-1") HOME,
        @SerializedName("1") AWAY,
        NEUTRAL,
    }

    public enum Period {
        UNKNOWN,
        @SerializedName("Eerste helft") FIRST_HALF,
        @SerializedName("Tweede helft") SECOND_HALF,
        @SerializedName("Eerste verlenging") FIRST_HALF_ET,
        @SerializedName("Tweede verlenging") SECOND_HALF_ET,
        @SerializedName("Strafschoppenserie") PSO,
        ;

        @Override
        public String toString() {
            // Gives Dutch display labels, and UNKNOWN falls to the default branch, so it prints
            // "UNKNOWN".
            switch (this) {
            case FIRST_HALF:
                return "1e HELFT";
            case SECOND_HALF:
                return "2e HELFT";
            case FIRST_HALF_ET:
                return "1e VERLENGING";
            case SECOND_HALF_ET:
                return "2e VERLENGING";
            case PSO:
                return "PENALTIES";
            default:
                return "UNKNOWN";
            }
        }
    }

    /**
     * This is boxed because the timeline uses it as a HashMap key; a missing action_id becomes 0
     * through optInt.
     */
    @SerializedName("action_id") private Integer actionId;
    @SerializedName("action_type") private ActionType actionType = ActionType.UNKNOWN;
    @SerializedName("period") private Period period = Period.UNKNOWN;
    @SerializedName("home_or_away") private HomeOrAway homeOrAway = HomeOrAway.NEUTRAL;
    @SerializedName("sub_person") private String subPerson;
    /**
     * This holds the player name that the timeline uses to look up the person credited with a
     * goal, card or substitution.
     */
    private String person;
    @SerializedName("action_reason") private String actionReason;
    @SerializedName("action_minute") private String actionMinute;

    /**
     * The parcelable creator stuff
     */
    public static final Creator<NUModelFootballMatchTimelineAction> CREATOR = new Creator<NUModelFootballMatchTimelineAction>() {
        @Override
        public NUModelFootballMatchTimelineAction createFromParcel(Parcel source) {
            return new NUModelFootballMatchTimelineAction(source);
        }

        @Override
        public NUModelFootballMatchTimelineAction[] newArray(int size) {
            return new NUModelFootballMatchTimelineAction[size];
        }
    };

    /**
     * The json data parser
     * @param data          the data that will be parsed
     */
    public void parseJSON(JSONObject data) {
        actionId = data.optInt("action_id");
        // optString with a null fallback still returns "" for a key that is present but empty, so
        // "" is turned into null. addOrUpdateAction then treats null as "not sent" and keeps the
        // existing reason.
        actionReason = data.optString("action_reason", null);
        if ("".equals(actionReason))
            actionReason = null;

        // The match ignores case, so "GEEL" gives YELLOW_CARD; an unknown string leaves the field
        // unchanged.
        String actionType = data.optString("action_type");
        if ("start periode".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.START_PERIOD;
        } else if ("einde periode".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.END_PERIOD;
        } else if ("geel".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.YELLOW_CARD;
        } else if ("rood".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.INDIRECT_RED_CARD;
        } else if ("Rood direct".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.DIRECT_RED_CARD;
        } else if ("doelpunt".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.GOAL;
        } else if ("eigen doelpunt".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.OWN_GOAL;
        } else if ("Strafschop gemist".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.PENALTY_MISS;
        } else if ("Strafschop geraakt".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.PENALTY_GOAL;
        } else if ("wissel".equalsIgnoreCase(actionType)) {
            this.actionType = ActionType.SUBSTITUTE;
        }

        // Unlike the action type, the period is set back to UNKNOWN whenever the string does not
        // match.
        String period = data.optString("period");
        if ("Eerste helft".equalsIgnoreCase(period)) {
            this.period = Period.FIRST_HALF;
        } else if ("Tweede helft".equalsIgnoreCase(period)) {
            this.period = Period.SECOND_HALF;
        } else if ("Eerste verlenging".equalsIgnoreCase(period)) {
            this.period = Period.FIRST_HALF_ET;
        } else if ("Tweede verlenging".equalsIgnoreCase(period)) {
            this.period = Period.SECOND_HALF_ET;
        } else if ("Strafschoppenserie".equalsIgnoreCase(period)) {
            this.period = Period.PSO;
        } else {
            this.period = Period.UNKNOWN;
        }

        // For example, -1 gives HOME, while an absent key defaults to 0 and gives NEUTRAL.
        int homeOrAway = data.optInt("home_or_away", 0);
        switch (homeOrAway) {
        case -1:
            this.homeOrAway = HomeOrAway.HOME;
            break;
        case 1:
            this.homeOrAway = HomeOrAway.AWAY;
            break;
        case 0:
        default:
            this.homeOrAway = HomeOrAway.NEUTRAL;
            break;
        }

        // person becomes "" when absent but is never null, so an update through addOrUpdateAction
        // always replaces it. subPerson and actionReason are normalized to null and are only
        // replaced when sent.
        this.person = data.optString("person");
        this.subPerson = data.optString("sub_person", null);
        if ("".equals(subPerson))
            subPerson = null;
        this.actionMinute = data.optString("action_minute");
    }

    /* Default constructor */
    public NUModelFootballMatchTimelineAction() {
    }

    /* The parcelable constructor for restoring the model parcel */
    public NUModelFootballMatchTimelineAction(Parcel in) {
        // Fields are read back in exactly the order writeToParcel writes them; any change to one
        // side must be made to the other.
        actionId = in.readInt();
        // Each enum comes back by indexing values() with the stored ordinal, so adding or
        // reordering constants changes what a written int decodes to.
        actionType = ActionType.values()[in.readInt()];
        period = Period.values()[in.readInt()];
        homeOrAway = HomeOrAway.values()[in.readInt()];
        person = in.readString();
        subPerson = in.readString();
        actionReason = in.readString();
        actionMinute = in.readString();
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
        // writeInt unboxes actionId, so the action must have been parsed or restored first; a bare
        // default-constructed instance has a null id here.
        dest.writeInt(actionId);
        dest.writeInt(actionType.ordinal());
        dest.writeInt(period.ordinal());
        dest.writeInt(homeOrAway.ordinal());
        // writeString also accepts null, so a null subPerson or actionReason comes back as null.
        dest.writeString(person);
        dest.writeString(subPerson);
        dest.writeString(actionReason);
        dest.writeString(actionMinute);
    }

    /* Getters and setters */
    public Integer getActionId() {
        return actionId;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public Period getPeriod() {
        return period;
    }

    public HomeOrAway getHomeOrAway() {
        return homeOrAway;
    }

    public String getSubPerson() {
        return subPerson;
    }

    public String getPerson() {
        return person;
    }

    public String getActionReason() {
        return actionReason;
    }

    public String getActionMinute() {
        return actionMinute;
    }

    /**
     * The timeline's addOrUpdateAction calls these three setters to merge new fields into an
     * action it already holds.
     */
    public void setPerson(String person) {
        this.person = person;
    }

    public void setSubPerson(String subPerson) {
        this.subPerson = subPerson;
    }

    public void setActionReason(String actionReason) {
        this.actionReason = actionReason;
    }
}
