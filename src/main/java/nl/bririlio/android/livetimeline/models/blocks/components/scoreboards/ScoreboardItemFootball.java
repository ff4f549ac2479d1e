/*
 * Models one football scoreboard row as a parcelable Block. It holds an int match id, two
 * FootballTeam parts, a date string and a live flag with its label. isValid demands a positive id
 * and two teams that each have a name. The Parcel path writes the base fields and then these six
 * in a fixed order.
 */
package nl.bririlio.android.livetimeline.models.blocks.components.scoreboards;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Football row of the scoreboard widget: the match id that opens the match view, home and away
 * team, the kick-off date or, while live, a live label. The league icon is the block icon. Valid
 * with a match id and both teams.
 */
public class ScoreboardItemFootball extends Block {

    /**
     * Stays 0 until set, and 0 fails isValid, so an unset id marks the row invalid.
     */
    private int matchId;
    private FootballTeam teamHome;
    private FootballTeam teamAway;
    private String date;
    private boolean live;
    private String liveLabel;

    public ScoreboardItemFootball() {
        super();
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public FootballTeam getTeamHome() {
        return teamHome;
    }

    public void setTeamHome(FootballTeam teamHome) {
        this.teamHome = teamHome;
    }

    public FootballTeam getTeamAway() {
        return teamAway;
    }

    public void setTeamAway(FootballTeam teamAway) {
        this.teamAway = teamAway;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getLiveLabel() {
        return liveLabel;
    }

    public void setLiveLabel(String liveLabel) {
        this.liveLabel = liveLabel;
    }

    @Override
    public boolean isValid() {
        // The null checks run before each team's isValid, so a missing team gives false instead of
        // throwing. Example: a matchId of 0 or -3 fails at once, and matchId 12 with a named home
        // team and an empty away name still fails on the away team.
        return super.isValid() && matchId > 0 && teamHome != null && teamHome.isValid()
                && teamAway != null && teamAway.isValid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as an int right after the base fields. The constructor reads it first with
        // readInt, then the two teams, the date, the flag and the label.
        dest.writeInt(this.matchId);
        dest.writeParcelable(this.teamHome, flags);
        dest.writeParcelable(this.teamAway, flags);
        dest.writeString(this.date);
        // Stored as one byte; any nonzero byte reads back as true.
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveLabel);
    }

    protected ScoreboardItemFootball(Parcel in) {
        super(in);
        this.matchId = in.readInt();
        this.teamHome = in.readParcelable(FootballTeam.class.getClassLoader());
        this.teamAway = in.readParcelable(FootballTeam.class.getClassLoader());
        this.date = in.readString();
        this.live = in.readByte() != 0;
        this.liveLabel = in.readString();
    }

    public static final Parcelable.Creator<ScoreboardItemFootball> CREATOR = new Parcelable.Creator<ScoreboardItemFootball>() {
        @Override
        public ScoreboardItemFootball createFromParcel(Parcel source) {
            return new ScoreboardItemFootball(source);
        }

        @Override
        public ScoreboardItemFootball[] newArray(int size) {
            return new ScoreboardItemFootball[size];
        }
    };
}
