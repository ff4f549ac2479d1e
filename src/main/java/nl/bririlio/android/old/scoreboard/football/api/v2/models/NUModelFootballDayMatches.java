/*
 * Holds one response of matches with its channel and delta, filled by Gson or by createFromJSON,
 * and lets callers look up a match by id. parseJSON builds each match through
 * NUModelFootballMatch.createFromJSON. It prints and swallows any JSONException, so createFromJSON
 * always returns an object, which may be incomplete.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NUModelFootballDayMatches implements Parcelable {

    public static final Creator<NUModelFootballDayMatches> CREATOR = new Creator<NUModelFootballDayMatches>() {
        @Override
        public NUModelFootballDayMatches createFromParcel(Parcel source) {
            return new NUModelFootballDayMatches(source);
        }

        @Override
        public NUModelFootballDayMatches[] newArray(int size) {
            return new NUModelFootballDayMatches[size];
        }
    };

    @SerializedName("results")
    private ArrayList<NUModelFootballMatch> matches;

    @SerializedName("channel")
    private String channel;

    @SerializedName("delta")
    private int delta;

    public NUModelFootballDayMatches() {
    }

    public static NUModelFootballDayMatches createFromJSON(JSONObject data) {
        NUModelFootballDayMatches result = new NUModelFootballDayMatches();
        result.parseJSON(data);
        return result;
    }

    public NUModelFootballDayMatches(Parcel in) {
        // The read order must match writeToParcel: list, then channel, then delta.
        matches = in.readArrayList(NUModelFootballMatch.class.getClassLoader());
        channel = in.readString();
        delta = in.readInt();
    }

    public void parseJSON(JSONObject data) {
        try {
            // The list is created before the read that can throw. With no results key, matches
            // stays an empty list, and channel and delta keep their previous values (null and 0 on
            // a new object), because their reads come later.
            matches = new ArrayList<NUModelFootballMatch>();
            JSONArray ja = data.getJSONArray("results");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject d = ja.getJSONObject(i);
                NUModelFootballMatch match = NUModelFootballMatch.createFromJSON(d);
                matches.add(match);
            }

            channel = data.optString("channel");
            delta = data.optInt("delta");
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
     * A linear scan that returns the first match with that id, or null when none matches. matches
     * must be non-null, as it is after parseJSON or after reading a Parcel that held a written
     * list.
     */
    public NUModelFootballMatch getMatch(int matchId) {
        for (NUModelFootballMatch loopMatch : matches) {
            if (loopMatch.getMatchId() == matchId) {
                return loopMatch;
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
