/*
 * Models one generic scoreboard row as a parcelable Block. It holds nine fields, all strings
 * except the live flag and the optional Link exposed through the link interface. isValid needs
 * only the base check plus a title, so score, date, logo and link may all be absent. writeToParcel
 * and the Parcel constructor move the base fields and then these nine in one fixed order.
 */
package nl.bririlio.android.livetimeline.models.blocks.components.scoreboards;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;

/**
 * Generic row of the scoreboard widget (any sport): title and subtitle, score and subscore, a
 * logo, the start date or, while live, a live label, and an optional link the row opens. Valid
 * with a title.
 */
public class ScoreboardItemDefault extends Block implements BlockLinkInterface {

    /**
     * Values are kept as the strings they were given; score, subscore and date are not parsed
     * here.
     */
    private String title;
    private String subtitle;
    private String score;
    private String subscore;
    private String logo;
    private String date;
    /**
     * The live flag and liveLabel are set separately. This class neither requires a label when
     * live is true nor clears it when live is false.
     */
    private boolean live;
    private String liveLabel;
    private Link link;

    public ScoreboardItemDefault() {
        super();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubscore() {
        return subscore;
    }

    public void setSubscore(String subscore) {
        this.subscore = subscore;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
    public Link getLink() {
        return link;
    }

    @Override
    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public boolean isValid() {
        // A row with an empty title is rejected even if it has a score or a link, and the link's
        // own validity is not checked.
        return super.isValid() && isNeeded(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then title, subtitle, score, subscore, logo, date, live and
        // liveLabel, with the link last. The constructor must read them in the same order and with
        // matching types.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.score);
        dest.writeString(this.subscore);
        dest.writeString(this.logo);
        dest.writeString(this.date);
        // The boolean is written as one byte and reads back as true for any nonzero byte.
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveLabel);
        dest.writeParcelable(this.link, flags);
    }

    protected ScoreboardItemDefault(Parcel in) {
        super(in);
        this.title = in.readString();
        this.subtitle = in.readString();
        this.score = in.readString();
        this.subscore = in.readString();
        this.logo = in.readString();
        this.date = in.readString();
        this.live = in.readByte() != 0;
        this.liveLabel = in.readString();
        // A link written as null reads back as null here.
        this.link = in.readParcelable(Link.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreboardItemDefault> CREATOR = new Parcelable.Creator<ScoreboardItemDefault>() {
        @Override
        public ScoreboardItemDefault createFromParcel(Parcel source) {
            return new ScoreboardItemDefault(source);
        }

        @Override
        public ScoreboardItemDefault[] newArray(int size) {
            return new ScoreboardItemDefault[size];
        }
    };
}
