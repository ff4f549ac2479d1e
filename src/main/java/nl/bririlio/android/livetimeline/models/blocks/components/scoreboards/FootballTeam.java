package nl.bririlio.android.livetimeline.models.blocks.components.scoreboards;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.components.BaseComponent;

/**
 * One side of a football match in the scoreboard widget: the team name and its score as shown.
 * Its text form is the team name, so labels such as "Home - Away" can be built from two teams.
 */
public class FootballTeam extends BaseComponent implements Parcelable {

    private String name;
    private String score;

    public FootballTeam() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public boolean isValid() {
        return isNeeded(name);
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.score);
    }

    protected FootballTeam(Parcel in) {
        this.name = in.readString();
        this.score = in.readString();
    }

    public static final Parcelable.Creator<FootballTeam> CREATOR = new Parcelable.Creator<FootballTeam>() {
        @Override
        public FootballTeam createFromParcel(Parcel source) {
            return new FootballTeam(source);
        }

        @Override
        public FootballTeam[] newArray(int size) {
            return new FootballTeam[size];
        }
    };
}
