/*
 * Holds a social post block as a parcelable Block. It adds a section, block text and link, an
 * image and a video, and four post strings to the base class. isValid joins the base check with a
 * username check. writeToParcel and the Parcel constructor move the base fields first and then
 * these nine in one fixed order.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.components.Image;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;

/**
 * Instagram post block: the block's own text and link plus the post's author, avatar, text,
 * timestamp and its image or video. Valid with a username, like a tweet.
 */
public class BlockInstagram extends Block implements BlockSectionInterface, BlockTextInterface, BlockLinkInterface {

    /**
     * Section, text and link are reached through the three block interfaces; the other six fields
     * only through this class's own accessors.
     */
    private Section section;
    private String text;
    private Link link;
    /**
     * Image and video are separate fields and both cross the Parcel, so a post may carry either,
     * both or neither; isValid looks at neither.
     */
    private Image image;
    private Video video;
    private String socialText;
    private String socialUsername;
    private String socialAvatar;
    private String socialTimestamp;

    public BlockInstagram() {
        super();
    }

    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public void setSection(Section section) {
        this.section = section;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Link getLink() {
        return link;
    }

    @Override
    public void setLink(Link link) {
        this.link = link;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getSocialText() {
        return socialText;
    }

    public void setSocialText(String socialText) {
        this.socialText = socialText;
    }

    public String getSocialUsername() {
        return socialUsername;
    }

    public void setSocialUsername(String socialUsername) {
        this.socialUsername = socialUsername;
    }

    public String getSocialAvatar() {
        return socialAvatar;
    }

    public void setSocialAvatar(String socialAvatar) {
        this.socialAvatar = socialAvatar;
    }

    public String getSocialTimestamp() {
        return socialTimestamp;
    }

    public void setSocialTimestamp(String socialTimestamp) {
        this.socialTimestamp = socialTimestamp;
    }

    @Override
    public boolean isValid() {
        // Beyond the base check only the username decides validity, so a valid block can still
        // have a null section, text, link, image or video.
        return super.isValid() && isNeeded(socialUsername);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first and read first through super(in). The fields after
        // them must keep the same order and types on both sides, or every later read lands on the
        // wrong bytes.
        super.writeToParcel(dest, flags);
        // A null component is written as a null marker, and readParcelable returns null for it, so
        // unset parts stay null after the round trip.
        dest.writeParcelable(this.section, flags);
        dest.writeString(this.text);
        dest.writeParcelable(this.link, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.socialText);
        dest.writeString(this.socialUsername);
        dest.writeString(this.socialAvatar);
        dest.writeString(this.socialTimestamp);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, passing each component's class
     * loader so its creator can be found.
     */
    protected BlockInstagram(Parcel in) {
        super(in);
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.text = in.readString();
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.socialText = in.readString();
        this.socialUsername = in.readString();
        this.socialAvatar = in.readString();
        this.socialTimestamp = in.readString();
    }

    /**
     * The Parcelable contract needs this field; the framework looks it up by name to rebuild the
     * block from a Parcel and to build typed arrays.
     */
    public static final Parcelable.Creator<BlockInstagram> CREATOR = new Parcelable.Creator<BlockInstagram>() {
        @Override
        public BlockInstagram createFromParcel(Parcel source) {
            return new BlockInstagram(source);
        }

        @Override
        public BlockInstagram[] newArray(int size) {
            return new BlockInstagram[size];
        }
    };
}
