/*
 * Carries a competition's id and name along with its ranking table and its top-scorer and
 * top-assist lists. It is built by Gson from the SerializedName keys or by createFromJSON from
 * org.json. Parsing is strict for the three arrays: getJSONArray throws when a key is missing or
 * is not an array. That exception propagates out of createFromJSON, so no object is returned. The
 * lists are parcelled with writeList and read back with readArrayList in the same order.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NUModelFootballCompetitionOverview implements Parcelable {

    public static final Creator<NUModelFootballCompetitionOverview> CREATOR = new Creator<NUModelFootballCompetitionOverview>() {
        @Override
        public NUModelFootballCompetitionOverview createFromParcel(Parcel source) {
            return new NUModelFootballCompetitionOverview(source);
        }

        @Override
        public NUModelFootballCompetitionOverview[] newArray(int size) {
            return new NUModelFootballCompetitionOverview[size];
        }
    };

    @SerializedName("competition_id")
    private int competitionId;

    @SerializedName("name")
    private String name;

    @SerializedName("ranking")
    private List<NUModelFootballRanking> rankings;

    @SerializedName("topscorers")
    private List<NUModelFootballPerson> topscorers;

    @SerializedName("topassists")
    private List<NUModelFootballPerson> topassists;

    public NUModelFootballCompetitionOverview() {
    }

    public static NUModelFootballCompetitionOverview createFromJSON(JSONObject data) throws Exception {
        NUModelFootballCompetitionOverview result = new NUModelFootballCompetitionOverview();
        result.parseJson(data);
        return result;
    }

    public NUModelFootballCompetitionOverview(Parcel in) {
        competitionId = in.readInt();
        name = in.readString();
        // Each list comes back as an ArrayList. The element class's loader is passed so the stored
        // values can be rebuilt, and the three reads must stay in the writeToParcel order.
        rankings = in.readArrayList(NUModelFootballRanking.class.getClassLoader());
        topscorers = in.readArrayList(NUModelFootballPerson.class.getClassLoader());
        topassists = in.readArrayList(NUModelFootballPerson.class.getClassLoader());
    }

    public void parseJson(JSONObject data) throws Exception {
        competitionId = data.optInt("competition_id");
        name = data.optString("name");

        // Each list is replaced, not appended to. For example, if topscorers is missing, rankings
        // is filled, topscorers becomes a new empty list, the exception is thrown, and topassists
        // keeps its previous value.
        rankings = new ArrayList<>();
        JSONArray rankingsJSON = data.getJSONArray("ranking");
        for (int i = 0; i < rankingsJSON.length(); i++) {
            // getJSONObject throws if an array entry is not an object, which aborts the whole
            // parse.
            JSONObject d = rankingsJSON.getJSONObject(i);
            rankings.add(NUModelFootballRanking.createFromJSON(d));
        }

        topscorers = new ArrayList<>();
        JSONArray topscorersJSON = data.getJSONArray("topscorers");
        for (int i = 0; i < topscorersJSON.length(); i++) {
            JSONObject d = topscorersJSON.getJSONObject(i);
            topscorers.add(NUModelFootballPerson.createFromJSON(d));
        }

        topassists = new ArrayList<>();
        JSONArray topassistsJSON = data.getJSONArray("topassists");
        for (int i = 0; i < topassistsJSON.length(); i++) {
            JSONObject d = topassistsJSON.getJSONObject(i);
            topassists.add(NUModelFootballPerson.createFromJSON(d));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(competitionId);
        dest.writeString(name);
        // writeList stores each element with Parcel.writeValue, and a null list is read back as
        // null.
        dest.writeList(rankings);
        dest.writeList(topscorers);
        dest.writeList(topassists);
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getName() {
        return name;
    }

    public List<NUModelFootballRanking> getRankings() {
        return rankings;
    }

    public List<NUModelFootballPerson> getTopscorers() {
        return topscorers;
    }

    public List<NUModelFootballPerson> getTopassists() {
        return topassists;
    }

}
