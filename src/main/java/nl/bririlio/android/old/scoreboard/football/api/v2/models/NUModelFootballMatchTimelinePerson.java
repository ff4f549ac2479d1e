package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * This model parses a single person of the match timeline JSON
 *
 */
public class NUModelFootballMatchTimelinePerson implements Parcelable, Comparable<NUModelFootballMatchTimelinePerson> {

    /**
     * Builds and parses in one step. Missing keys give 0, "" or false.
     */
    public static NUModelFootballMatchTimelinePerson createFromJSON(JSONObject object) {
        NUModelFootballMatchTimelinePerson person = new NUModelFootballMatchTimelinePerson();
        person.parseJSON(object);
        return person;
    }

    @SerializedName("person_id") private int personId;
    @SerializedName("name") private String name;
    @SerializedName("short_name") private String shortName;
    @SerializedName("shirt_nr") private int shirtNr;
    @SerializedName("captain") private boolean captain;
    @SerializedName("goals") private int goals;
    @SerializedName("yellow_card") private boolean yellowCard;
    @SerializedName("red_card") private boolean redCard;
    @SerializedName("substitute_in") private boolean substituteIn;
    private boolean substituteOut;

    /**
     * The parcelable creator stuff
     */
    public static final Creator<NUModelFootballMatchTimelinePerson> CREATOR = new Creator<NUModelFootballMatchTimelinePerson>() {
        @Override
        public NUModelFootballMatchTimelinePerson createFromParcel(Parcel source) {
            return new NUModelFootballMatchTimelinePerson(source);
        }

        @Override
        public NUModelFootballMatchTimelinePerson[] newArray(int size) {
            return new NUModelFootballMatchTimelinePerson[size];
        }
    };

    /**
     * The json data parser
     * @param data          the data that will be parsed
     */
    public void parseJSON(JSONObject data) {
        personId = data.optInt("person_id");
        // The timeline keys people by this name, so it must match the action's person string
        // exactly.
        name = data.optString("name");
        shortName = data.optString("short_name");
        shirtNr = data.optInt("shirt_nr");
        captain = data.optBoolean("captain", false);
        goals = data.optInt("goals");
        yellowCard = data.optBoolean("yellow_card");
        redCard = data.optBoolean("red_card");
        // substituteOut is not parsed. It only comes from a parcel or from the timeline marking a
        // substitution.
        substituteIn = data.optBoolean("substitute_in");
    }

    /* Default constructor */
    public NUModelFootballMatchTimelinePerson() {
    }

    /* The parcelable constructor for restoring the model parcel */
    public NUModelFootballMatchTimelinePerson(Parcel in) {
        // Read order must mirror writeToParcel. Booleans travel as 1 or 0.
        personId = in.readInt();
        name = in.readString();
        shortName = in.readString();
        shirtNr = in.readInt();
        captain = in.readInt() == 1;
        goals = in.readInt();
        yellowCard = in.readInt() == 1;
        redCard = in.readInt() == 1;
        substituteIn = in.readInt() == 1;
        substituteOut = in.readInt() == 1;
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
        dest.writeInt(personId);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeInt(shirtNr);
        dest.writeInt(captain ? 1 : 0);
        dest.writeInt(goals);
        dest.writeInt(yellowCard ? 1 : 0);
        dest.writeInt(redCard ? 1 : 0);
        dest.writeInt(substituteIn ? 1 : 0);
        dest.writeInt(substituteOut ? 1 : 0);
    }

    /**
     * Orders persons by their shirt number.
     *
     * @param another the object to compare to this instance.
     *
     * @return a negative integer if this instance is less than {@code another};
     *         a positive integer if this instance is greater than
     *         {@code another}; 0 if this instance has the same order as
     *         {@code another}.
     */
    @Override public int compareTo(@NonNull NUModelFootballMatchTimelinePerson another) {
        // Shirt 3 against shirt 10 gives -7, so 3 sorts first. Equal shirt numbers compare as 0.
        return this.shirtNr - another.getShirtNr();
    }

    /* Getters and setters */
    public int getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getShirtNr() {
        return shirtNr;
    }

    public boolean isCaptain() {
        return captain;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setRedCard(boolean redCard) {
        this.redCard = redCard;
    }

    public void setYellowCard(boolean yellowCard) {
        this.yellowCard = yellowCard;
    }

    public boolean yellowCard() {
        return yellowCard;
    }

    public boolean redCard() {
        return redCard;
    }

    /**
     * Derived from the two flags only. A red card after a yellow reads as not direct, whatever the
     * action type was.
     */
    public boolean directRedCard() {
        // no yellow card but a red card, so it was a direct red card
        return !yellowCard && redCard;
    }

    public boolean isSubstituteIn() {
        return substituteIn;
    }

    public boolean isSubstituteOut() {
        return substituteOut;
    }

    public void setSubstituteOut(boolean substituteOut) {
        this.substituteOut = substituteOut;
    }

    public void setSubstituteIn(boolean substituteIn) {
        this.substituteIn = substituteIn;
    }
}
