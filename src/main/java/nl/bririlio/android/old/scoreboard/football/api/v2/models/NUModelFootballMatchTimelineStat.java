/*
 * Holds one timeline statistic with a home count and an away count, built either from a JSON
 * object through createFromJSON and parseJSON or from a Parcel through CREATOR. The Parcel
 * constructor must read the four fields in the same order writeToParcel writes them: id, name,
 * home points, away points. Unlike the id and name, the two counts can still be changed after
 * parsing through their setters.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NUModelFootballMatchTimelineStat implements Parcelable {
    @SerializedName("statistic_id")
    private String statisticId;

    @SerializedName("name")
    private String name;

    @SerializedName("home_points")
    private int homePoints;

    @SerializedName("away_points")
    private int awayPoints;


    public static final Creator<NUModelFootballMatchTimelineStat> CREATOR = new Creator<NUModelFootballMatchTimelineStat>() {
        @Override
        public NUModelFootballMatchTimelineStat createFromParcel(Parcel in) {
            return new NUModelFootballMatchTimelineStat(in);
        }

        @Override
        public NUModelFootballMatchTimelineStat[] newArray(int size) {
            return new NUModelFootballMatchTimelineStat[size];
        }
    };

    public NUModelFootballMatchTimelineStat() {
    }

    /**
     * Builds an empty instance and fills it from the JSON object, so missing keys give empty
     * strings and zero counts rather than errors.
     */
    public static NUModelFootballMatchTimelineStat createFromJSON(JSONObject jsonObject) {
        NUModelFootballMatchTimelineStat stat = new NUModelFootballMatchTimelineStat();
        stat.parseJSON(jsonObject);

        return stat;
    }

    /**
     * Reads the fields in writeToParcel's order; swapping two reads would silently move values
     * between fields.
     */
    public NUModelFootballMatchTimelineStat(Parcel p) {
        this.statisticId = p.readString();
        this.name = p.readString();
        this.homePoints = p.readInt();
        this.awayPoints = p.readInt();
    }

    /**
     * optString returns an empty string and optInt returns 0 for absent keys, so a stat without
     * "home_points" ends up with 0 home points.
     */
    public void parseJSON(JSONObject jsonObject) {
        statisticId = jsonObject.optString("statistic_id");
        name = jsonObject.optString("name");
        homePoints = jsonObject.optInt("home_points");
        awayPoints = jsonObject.optInt("away_points");
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.statisticId);
        p.writeString(this.name);
        p.writeInt(this.homePoints);
        p.writeInt(this.awayPoints);
    }

    public String getStatisticId() {
        return statisticId;
    }

    public String getName() {
        return name;
    }

    public int getHomePoints() {
        return homePoints;
    }

    public int getAwayPoints() {
        return awayPoints;
    }

    public void setHomePoints(int homePoints) {
        this.homePoints = homePoints;
    }

    public void setAwayPoints(int awayPoints) {
        this.awayPoints = awayPoints;
    }
}
