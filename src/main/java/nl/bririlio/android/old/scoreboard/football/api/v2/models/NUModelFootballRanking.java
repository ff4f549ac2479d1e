/*
 * Holds a named ranking table with its list of team rows, filled from JSON by parseJson or
 * restored from a Parcel. parseJson builds each row through
 * NUModelFootballRankingTeam.createFromJson. The Parcel form stores the name first, then the list
 * written with writeList.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NUModelFootballRanking implements Parcelable{

    public static final Creator<NUModelFootballRanking> CREATOR = new Creator<NUModelFootballRanking>() {
        @Override
        public NUModelFootballRanking createFromParcel(Parcel source) {
            return new NUModelFootballRanking(source);
        }

        @Override
        public NUModelFootballRanking[] newArray(int size) {
            return new NUModelFootballRanking[size];
        }
    };

    @SerializedName("name")
    private String name;

    @SerializedName("teams")
    private ArrayList<NUModelFootballRankingTeam> teams;

    public NUModelFootballRanking() {

    }

    public static NUModelFootballRanking createFromJSON(JSONObject jsonObject) {
        NUModelFootballRanking ranking = new NUModelFootballRanking();
        ranking.parseJson(jsonObject);
        return ranking;
    }

    public NUModelFootballRanking(Parcel in) {
        this.name = in.readString();
        // readArrayList needs the row class's loader to rebuild each NUModelFootballRankingTeam
        // through its CREATOR.
        this.teams = in.readArrayList(NUModelFootballRankingTeam.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeList(getTeams());
    }

    /**
     * The name is set and the list replaced before the array is read. A JSON object without a
     * "teams" array therefore leaves the name filled and teams empty, and the JSONException is
     * printed, not rethrown. If a later element is not an object, the rows before it stay in the
     * list.
     */
    public void parseJson(JSONObject json) {
        try {
            name = json.optString("name");
            teams = new ArrayList<>();
            JSONArray teamListJson = json.getJSONArray("teams");
            for (int i = 0; i < teamListJson.length(); i++) {
                JSONObject teamObj = teamListJson.getJSONObject(i);
                teams.add(NUModelFootballRankingTeam.createFromJson(teamObj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<NUModelFootballRankingTeam> getTeams() {
        return teams;
    }
}
