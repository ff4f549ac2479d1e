/*
 * Holds one row of a league table, filled from JSON through createFromJson and parseJson or
 * restored from a Parcel. writeToParcel and the Parcel constructor agree on a fixed order of the
 * ten fields. Rows order alphabetically by team name through compareTo, not by rank or points.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NUModelFootballRankingTeam implements Parcelable, Comparable<NUModelFootballRankingTeam> {

    public static final Creator<NUModelFootballRankingTeam> CREATOR = new Creator<NUModelFootballRankingTeam>() {
        @Override
        public NUModelFootballRankingTeam createFromParcel(Parcel source) {
            return new NUModelFootballRankingTeam(source);
        }

        @Override
        public NUModelFootballRankingTeam[] newArray(int size) {
            return new NUModelFootballRankingTeam[size];
        }
    };

    @SerializedName("team_name")
    private String team;

    @SerializedName("team_id")
    private int teamId;

    @SerializedName("rank")
    private int rank;

    @SerializedName("matches")
    private int matches;

    @SerializedName("points")
    private int points;

    @SerializedName("won")
    private int won;

    @SerializedName("drawn")
    private int drawn;

    @SerializedName("lost")
    private int lost;

    @SerializedName("goals_for")
    private int goalsFor;

    @SerializedName("goals_against")
    private int goalsAgainst;


    public NUModelFootballRankingTeam() {
    }

    public static NUModelFootballRankingTeam createFromJson(JSONObject jsonObject) {
        NUModelFootballRankingTeam rankingTeam = new NUModelFootballRankingTeam();
        rankingTeam.parseJson(jsonObject);
        return rankingTeam;
    }

    /**
     * Reads the ten fields in the order writeToParcel writes them, so a change to one side needs
     * the same change on the other.
     */
    public NUModelFootballRankingTeam(Parcel in) {
        team = in.readString();
        teamId = in.readInt();
        rank = in.readInt();
        matches = in.readInt();
        points = in.readInt();
        won = in.readInt();
        drawn = in.readInt();
        lost = in.readInt();
        goalsFor = in.readInt();
        goalsAgainst = in.readInt();

    }

    /**
     * Every key is optional: absent numbers become 0 and an absent team name becomes an empty
     * string, so a row never gets a null name from JSON.
     */
    public void parseJson(JSONObject jsonObject) {
        team = jsonObject.optString("team_name");
        teamId = jsonObject.optInt("team_id");
        rank = jsonObject.optInt("rank");
        matches = jsonObject.optInt("matches");
        points = jsonObject.optInt("points");
        won = jsonObject.optInt("won");
        drawn = jsonObject.optInt("drawn");
        lost = jsonObject.optInt("lost");
        goalsFor = jsonObject.optInt("goals_for");
        goalsAgainst = jsonObject.optInt("goals_against");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the fields, in the order team, id, rank, matches,
     * points, won, drawn, lost, goals for, goals against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTeam());
        dest.writeInt(getTeamId());
        dest.writeInt(getRank());
        dest.writeInt(getMatches());
        dest.writeInt(getPoints());
        dest.writeInt(getWon());
        dest.writeInt(getDrawn());
        dest.writeInt(getLost());
        dest.writeInt(getGoalsFor());
        dest.writeInt(getGoalsAgainst());
    }

    public String getTeam() {
        return team;
    }

    public int getRank() {
        return rank;
    }

    public int getMatches() {
        return matches;
    }

    public int getPoints() {
        return points;
    }

    public int getWon() {
        return won;
    }

    public int getDrawn() {
        return drawn;
    }

    public int getLost() {
        return lost;
    }

    public int getGoalsFor() {
        return goalsFor;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    /**
     * Compares team names ignoring case, so "ajax" and "Ajax" compare as 0 and "Ajax" sorts before
     * "PSV"; rank and points play no part. The name must be non-null on both sides, which
     * parseJson guarantees.
     */
    @Override
    public int compareTo(@NonNull NUModelFootballRankingTeam another) {
        return getTeam().compareToIgnoreCase(another.getTeam());
    }

    public int getTeamId() {
        return teamId;
    }
}
