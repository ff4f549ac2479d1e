/*
 * Describes a football player parsed from JSON or restored from a Parcel, with profile data and
 * season counts. createFromJSON runs parseJSON on a fresh instance, while CREATOR and
 * writeToParcel carry the same fifteen fields through a Parcel in one fixed order. That order
 * differs from declaration order: goals is written after matches. The birth date travels through
 * the Parcel as epoch milliseconds.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONObject;

public class NUModelFootballPerson implements Parcelable {

    @SerializedName("person_id")
    private int personId;

    @SerializedName("name")
    private String name;

    @SerializedName("team")
    private String team;

    @SerializedName("team_id")
    private int teamId;

    @SerializedName("goals")
    private int goals;

    @SerializedName("position")
    private String position;

    @SerializedName("shirt_nr")
    private int shirtNr;

    /**
     * Starts as the creation time, so writeToParcel has a Date to call getTime on even when
     * neither parseJSON nor the Parcel constructor has run.
     */
    @SerializedName("birth_date")
    private Date birthdate = new Date();

    @SerializedName("birth_city")
    private String birthCity;

    @SerializedName("birth_country")
    private String birthCountry;

    /**
     * Holds centimetres after parseJSON, although the JSON key is "length".
     */
    @SerializedName("length")
    private int height;

    @SerializedName("weight")
    private int weight;

    @SerializedName("matches")
    private int matches;

    @SerializedName("yellow_cards")
    private int yellowCards;

    @SerializedName("red_cards")
    private int redCards;

    public static final Creator<NUModelFootballPerson> CREATOR = new Creator<NUModelFootballPerson>() {
        @Override
        public NUModelFootballPerson createFromParcel(Parcel in) {
            return new NUModelFootballPerson(in);
        }

        @Override
        public NUModelFootballPerson[] newArray(int size) {
            return new NUModelFootballPerson[size];
        }
    };

    public NUModelFootballPerson() {
    }

    /**
     * Reads in exactly writeToParcel's order, with goals after matches here too, so both methods
     * must change together; the date is rebuilt from its millisecond value.
     */
    public NUModelFootballPerson(Parcel in) {
        personId = in.readInt();
        name = in.readString();
        team = in.readString();
        teamId = in.readInt();
        position = in.readString();
        shirtNr = in.readInt();
        birthdate = new Date(in.readLong());
        birthCity = in.readString();
        birthCountry = in.readString();
        height = in.readInt();
        weight = in.readInt();
        matches = in.readInt();
        goals = in.readInt();
        yellowCards = in.readInt();
        redCards = in.readInt();
    }

    public static NUModelFootballPerson createFromJSON(JSONObject jsonObject) {
        NUModelFootballPerson person = new NUModelFootballPerson();
        person.parseJSON(jsonObject);

        return person;
    }

    /**
     * Missing keys give 0 for numbers and an empty string for text, except position, which becomes
     * null because an explicit null fallback is passed. The unit conversions use integer division,
     * which truncates: a length of 1859 gives a height of 185 and a weight of 78900 gives 78,
     * while absent keys give 0.
     */
    public void parseJSON(JSONObject jsonObject) {
        personId = jsonObject.optInt("person_id");
        name = jsonObject.optString("name");
        team = jsonObject.optString("team");
        teamId = jsonObject.optInt("team_id");
        position = jsonObject.optString("position", null);
        shirtNr = jsonObject.optInt("shirt_nr");
        // NUUtil parses the birth date, with the current time passed as its fallback value.
        birthdate = NUUtil.parseJsonDate(jsonObject, "birth_date", new Date());
        birthCity = jsonObject.optString("birth_city");
        birthCountry = jsonObject.optString("birth_country");
        // length arrives in mm, stored in cm
        height = jsonObject.optInt("length", 0) / 10;
        // weight arrives in grams, stored in kg
        weight = jsonObject.optInt("weight", 0) / 1000;
        matches = jsonObject.optInt("matches");
        goals = jsonObject.optInt("goals", 0);
        yellowCards = jsonObject.optInt("yellow_cards");
        redCards = jsonObject.optInt("red_cards");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the birth date as its getTime milliseconds, so only the instant survives the Parcel;
     * the order here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.personId);
        dest.writeString(this.name);
        dest.writeString(this.team);
        dest.writeInt(this.teamId);
        dest.writeString(this.position);
        dest.writeInt(this.shirtNr);
        dest.writeLong(this.birthdate.getTime());
        dest.writeString(this.birthCity);
        dest.writeString(this.birthCountry);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeInt(this.matches);
        dest.writeInt(this.goals);
        dest.writeInt(this.yellowCards);
        dest.writeInt(this.redCards);
    }

    public int getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }

    public int getGoals() {
        return goals;
    }

    public String getPosition() {
        return position;
    }

    public int getShirtNr() {
        return shirtNr;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public int getMatches() {
        return matches;
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public int getRedCards() {
        return redCards;
    }

    public int getTeamId() {
        return teamId;
    }
}
