/*
 * Holds one competition's id, name, group and logo URL. It is filled either by Gson through the
 * SerializedName keys or by createFromJSON from an org.json object, and it moves between Android
 * components as a Parcelable.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NUModelFootballCompetition implements Parcelable {

    /**
     * Used by Android to rebuild instances and arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<NUModelFootballCompetition> CREATOR = new Creator<NUModelFootballCompetition>() {
        @Override
        public NUModelFootballCompetition createFromParcel(Parcel source) {
            return new NUModelFootballCompetition(source);
        }

        @Override
        public NUModelFootballCompetition[] newArray(int size) {
            return new NUModelFootballCompetition[size];
        }
    };

    @SerializedName("competition_id")
    private int competitionId;

    @SerializedName("name")
    private String name;

    @SerializedName("group")
    private String group;

    @SerializedName("logo_url")
    private String logoURL;

    public NUModelFootballCompetition() {
    }

    /**
     * Builds an empty instance and fills it through parseJson.
     */
    public static NUModelFootballCompetition createFromJSON(JSONObject data) {
        NUModelFootballCompetition result = new NUModelFootballCompetition();
        result.parseJson(data);
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, then three strings.
     * Reordering either side shifts every later value.
     */
    public NUModelFootballCompetition(Parcel in) {
        competitionId = in.readInt();
        name = in.readString();
        group = in.readString();
        logoURL = in.readString();
    }

    public void parseJson(JSONObject data) {
        // optInt and optString never throw: a missing id becomes 0 and a missing string becomes
        // empty, so a malformed object still yields an instance.
        this.competitionId = data.optInt("competition_id");
        this.name = data.optString("name");
        this.group = data.optString("group");
        this.logoURL = data.optString("logo_url");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(competitionId);
        dest.writeString(name);
        dest.writeString(group);
        dest.writeString(logoURL);
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getLogoURL() {
        return logoURL;
    }
}
