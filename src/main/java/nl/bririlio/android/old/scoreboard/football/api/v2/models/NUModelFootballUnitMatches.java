/*
 * Holds the match list of one unit with a channel string and a delta number, parsed from a JSON
 * object whose "results" array holds the matches, or restored from a Parcel. Each element goes
 * through NUModelFootballMatch.createFromJSON. getMatch searches the resulting list by match id.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NUModelFootballUnitMatches implements Parcelable {


    public static final Creator<NUModelFootballUnitMatches> CREATOR = new Creator<NUModelFootballUnitMatches>() {
        @Override
        public NUModelFootballUnitMatches createFromParcel(Parcel source) {
            return new NUModelFootballUnitMatches(source);
        }

        @Override
        public NUModelFootballUnitMatches[] newArray(int size) {
            return new NUModelFootballUnitMatches[size];
        }
    };


    @SerializedName("results")
    private ArrayList<NUModelFootballMatch> matches;

    @SerializedName("channel")
    private String channel;

    @SerializedName("delta")
    private int delta;

    public NUModelFootballUnitMatches() {
    }

    public static NUModelFootballUnitMatches createFromJSON(JSONObject jsonObject) {
        NUModelFootballUnitMatches unitMatches = new NUModelFootballUnitMatches();
        unitMatches.parseJSON(jsonObject);

        return unitMatches;
    }

    public NUModelFootballUnitMatches(Parcel in) {
        // The match class's loader lets readArrayList rebuild each NUModelFootballMatch; the read
        // order of list, channel and delta mirrors writeToParcel.
        matches = in.readArrayList(NUModelFootballMatch.class.getClassLoader());
        channel = in.readString();
        delta = in.readInt();
    }

    /**
     * Channel and delta are read only after the whole results array parses. If "results" is
     * missing or an element is not an object, the JSONException is printed and matches keeps the
     * elements already added. Channel and delta then keep their previous values, which are null
     * and 0 on a fresh instance.
     */
    public void parseJSON(JSONObject jsonObject) {
        try {
            matches = new ArrayList<>();
            JSONArray resultsJSON = jsonObject.getJSONArray("results");

            for (int i = 0; i < resultsJSON.length(); i++) {
                JSONObject matchJSON = resultsJSON.getJSONObject(i);
                matches.add(NUModelFootballMatch.createFromJSON(matchJSON));
            }

            channel = jsonObject.optString("channel");
            delta = jsonObject.optInt("delta");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(matches);
        dest.writeString(channel);
        dest.writeInt(delta);
    }

    /**
     * Linear scan that returns the first match whose id equals matchId, or null when none does.
     */
    public NUModelFootballMatch getMatch(int matchId) {
        for (NUModelFootballMatch match : matches) {
            if (match.getMatchId() == matchId) {
                return match;
            }
        }
        return null;
    }

    public ArrayList<NUModelFootballMatch> getMatches() {
        return matches;
    }

    public String getChannel() {
        return channel;
    }

    public int getDelta() {
        return delta;
    }
}
