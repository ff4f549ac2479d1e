/*
 * Maps a competitions response whose channel, delta and results are filled only by Gson through
 * the SerializedName keys, since parseJson assigns nothing. isValid returns false whatever was
 * parsed.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.models.NUModel;

import org.json.JSONObject;

public class NUFootballCompetitions extends NUModel {

    @SerializedName("channel")
    private String channel;

    @SerializedName("delta")
    private int delta;

    /**
     * The JSON key is results, which is exposed as getCompetitions.
     */
    @SerializedName("results")
    private List<NUModelFootballCompetition> competitions;

    public String getChannel() {
        return channel;
    }

    public int getDelta() {
        return delta;
    }

    public List<NUModelFootballCompetition> getCompetitions() {
        return competitions;
    }

    @Override
    protected void parseJson(JSONObject data) {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
