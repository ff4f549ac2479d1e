/*
 * Represents one match: its ids, competition, both teams with their goals, kick-off date and
 * status flags. It is filled by Gson, by createFromJSON from org.json, or from a Parcel. Score,
 * minute and status have setters, so an existing instance can be updated in place. isLive derives
 * liveness from a debug setting, the finished and started flags, and the kick-off time.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONObject;

public class NUModelFootballMatch implements Parcelable {

    public static final Creator<NUModelFootballMatch> CREATOR = new Creator<NUModelFootballMatch>() {
        @Override
        public NUModelFootballMatch createFromParcel(Parcel source) {
            return new NUModelFootballMatch(source);
        }

        @Override
        public NUModelFootballMatch[] newArray(int size) {
            return new NUModelFootballMatch[size];
        }
    };

    @SerializedName("match_id")
    private int matchId;

    @SerializedName("competition_id")
    private int competitionId;

    @SerializedName("competition")
    private String competition;

    @SerializedName("competition_logo")
    private String competitionLogoURL;

    @SerializedName("home_team_id")
    private int homeTeamId;

    @SerializedName("home_team_name")
    private String homeTeam;

    @SerializedName("home_goals")
    private int homeGoals;

    @SerializedName("away_team_id")
    private int awayTeamId;

    @SerializedName("away_team_name")
    private String awayTeam;

    @SerializedName("away_goals")
    private int awayGoals;

    @SerializedName("date")
    private Date date;

    @SerializedName("live")
    private boolean live;

    @SerializedName("started")
    private boolean started;

    @SerializedName("finished")
    private boolean finished;

    @SerializedName("current_minute")
    private int currentMinute;

    /**
     * Used by createFromJSON, which then fills the fields through parseJson.
     */
    public NUModelFootballMatch() {
    }

    public static NUModelFootballMatch createFromJSON(JSONObject data) {
        NUModelFootballMatch result = new NUModelFootballMatch();
        result.parseJson(data);
        return result;
    }

    public NUModelFootballMatch(Parcel in) {
        matchId = in.readInt();
        competitionId = in.readInt();
        competition = in.readString();
        competitionLogoURL = in.readString();
        homeTeamId = in.readInt();
        homeTeam = in.readString();
        homeGoals = in.readInt();
        awayTeamId = in.readInt();
        awayTeam = in.readString();
        awayGoals = in.readInt();
        // A null date is written as 0, so it comes back as new Date(0), the epoch, rather than
        // null. isLive then sees a kick-off far in the past.
        date = new Date(in.readLong());
        // Booleans travel as ints, with 1 for true; any other value reads as false.
        live = in.readInt() == 1;
        started = in.readInt() == 1;
        finished = in.readInt() == 1;
        currentMinute = in.readInt();
    }

    protected void parseJson(JSONObject data) {
        matchId = data.optInt("match_id");
        competitionId = data.optInt("competition_id");
        competition = data.optString("competition");
        competitionLogoURL = data.optString("competition_logo");
        homeTeamId = data.optInt("home_team_id");
        homeTeam = data.optString("home_team_name");
        homeGoals = data.optInt("home_goals");
        awayTeamId = data.optInt("away_team_id");
        awayTeam = data.optString("away_team_name");
        awayGoals = data.optInt("away_goals");
        // writeToParcel and isLive both allow date to be null.
        date = NUUtil.parseJsonDate(data, "date");
        // All reads are lenient: missing numbers become 0, missing strings become empty, and
        // missing flags become false. The explicit false here equals optBoolean's own default.
        live = data.optBoolean("live", false);
        started = data.optBoolean("started");
        finished = data.optBoolean("finished");
        currentMinute = data.optInt("current_minute");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(competitionId);
        dest.writeString(competition);
        dest.writeString(competitionLogoURL);
        dest.writeInt(homeTeamId);
        dest.writeString(homeTeam);
        dest.writeInt(homeGoals);
        dest.writeInt(awayTeamId);
        dest.writeString(awayTeam);
        dest.writeInt(awayGoals);
        // Fields are written in the order the Parcel constructor reads them, so adding a field
        // means changing both places at the same position.
        dest.writeLong(this.date == null ? 0 : this.date.getTime());
        dest.writeInt(live ? 1 : 0);
        dest.writeInt(started ? 1 : 0);
        dest.writeInt(finished ? 1 : 0);
        dest.writeInt(currentMinute);
    }

    public int getMatchId() {
        return matchId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getCompetition() {
        return competition;
    }

    public String getCompetitionLogoURL() {
        return competitionLogoURL;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    /**
     * Returns an empty string instead of null, so callers can use the name without a null check.
     */
    public String getHomeTeam() {

        if(homeTeam == null) {
            return "";
        }
        
        return homeTeam;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeam() {

        if(awayTeam == null) {
            return "";
        }

        return awayTeam;
    }

    public Date getDate() {
        return date;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStarted() {
        return started;
    }

    public int getHomeGoals() {
        return homeGoals;
    }

    public int getAwayGoals() {
        return awayGoals;
    }

    public int getCurrentMinute() {
        return currentMinute;
    }

    public void setHomeGoals(int homeGoals) {
        this.homeGoals = homeGoals;
    }

    public void setAwayGoals(int awayGoals) {
        this.awayGoals = awayGoals;
    }

    public void setCurrentMinute(int currentMinute) {
        this.currentMinute = currentMinute;
    }

    /**
     * The order of checks matters: finished overrides started, and started overrides the time
     * window.
     */
    public boolean isLive() {
        boolean result;

        // A debug value above zero makes every match live, before the finished check runs.
        if (NUApplicationConfigurationModel.getInstance().getDebug() > 0) {
            return true;
        }

        if (isFinished()) {
            result = false;
        }
        else {
            if (isStarted()) {
                result = true;
            }
            else {
                // Counts as live from 30 minutes before kick-off
                Date dt = new Date();
                // A missing date gives Long.MAX_VALUE, which never passes the threshold, so an
                // unstarted match without a date is not live.
                long dtDiffMilliseconds = date == null ? Long.MAX_VALUE : date.getTime() - dt.getTime();
                // The threshold is 1,800,000 ms. With kick-off at 20:00, the difference at 19:40
                // is 1,200,000, so the match is live; at 19:00 it is 3,600,000, so it is not.
                // After 20:00 the difference is negative, so the match stays live until finished
                // is set.
                result = (dtDiffMilliseconds <= (1000 * 60 * 30));
            }
        }

        return result;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
