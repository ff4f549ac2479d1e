/*
 * A tweet-style Block carrying a section, text, a link, a list of social media items, and the
 * social post's text, username, avatar and timestamp. hasMedia and firstMedia scan the media list
 * for the first entry whose type is not -1. isValid adds one rule to the base checks: isNeeded
 * must accept the username. Parcelling writes the base fields and then the eight tweet fields in a
 * fixed order, and the Parcel constructor reads them back one for one.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTweetInterface;

public class BlockTweet extends Block implements BlockSectionInterface, BlockTextInterface, BlockLinkInterface, BlockTweetInterface {

    private Section section;
    private String text;
    private Link link;
    private ArrayList<SocialBaseMedia> mediaList;
    private String socialText;
    private String socialUsername;
    private String socialAvatar;
    private String socialTimestamp;

    @Override
    public Link getLink() {
        return link;
    }

    @Override
    public void setLink(Link link) {
        this.link = link;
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
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public ArrayList<SocialBaseMedia> getSocialMediaList() {
        return mediaList;
    }

    @Override
    public void setSocialMediaList(ArrayList<SocialBaseMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public String getSocialText() {
        return socialText;
    }

    @Override
    public void setSocialText(String socialText) {
        this.socialText = socialText;
    }

    @Override
    public String getSocialUsername() {
        return socialUsername;
    }

    @Override
    public void setSocialUsername(String socialUsername) {
        this.socialUsername = socialUsername;
    }

    @Override
    public String getSocialAvatar() {
        return socialAvatar;
    }

    @Override
    public void setSocialAvatar(String socialAvatar) {
        this.socialAvatar = socialAvatar;
    }

    @Override
    public String getSocialTimestamp() {
        return socialTimestamp;
    }

    @Override
    public void setSocialTimestamp(String socialTimestamp) {
        this.socialTimestamp = socialTimestamp;
    }

    /**
     * Delegates to firstMedia, so it is true only when some entry has a type other than -1. For
     * types [-1, 2] it is true; for [-1] or an empty list it is false.
     */
    public boolean hasMedia() {
        return null != firstMedia();
    }

    public SocialBaseMedia firstMedia() {
        // Covers instances made by the no-arg constructor, whose list stays null until
        // setSocialMediaList runs; a null setter argument also lands here.
        if (mediaList == null) {
            return null;
        }

        // return first media whose type is not -1
        for (SocialBaseMedia media : getSocialMediaList()) {
            if (media.getType() != -1) {
                return media;
            }
        }
        // Reached for an empty list or when every entry's type is -1, in which case hasMedia
        // reports false.
        return null;
    }

    @Override
    public boolean isValid() {
        // Text, link, section and media play no part in validity; only the username is added to
        // the base rule.
        return (super.isValid() && isNeeded(getSocialUsername()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(section, flags);
        dest.writeString(text);
        dest.writeParcelable(link, flags);
        // writeList stores each element along with its class, so the reader needs
        // SocialBaseMedia's class loader to rebuild them.
        dest.writeList(mediaList);
        dest.writeString(socialText);
        dest.writeString(socialUsername);
        dest.writeString(socialAvatar);
        dest.writeString(socialTimestamp);
    }

    public BlockTweet() {
        super();
    }

    protected BlockTweet(final Parcel in) {
        super(in);
        section = in.readParcelable(Section.class.getClassLoader());
        text = in.readString();
        link = in.readParcelable(Link.class.getClassLoader());
        // The list is created before reading so that readList has a target. As a result, mediaList
        // is never null after unparcelling.
        mediaList = new ArrayList<>();
        in.readList(mediaList, SocialBaseMedia.class.getClassLoader());
        socialText = in.readString();
        socialUsername = in.readString();
        socialAvatar = in.readString();
        socialTimestamp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockTweet> CREATOR = new Parcelable.Creator<BlockTweet>() {
        @Override
        public BlockTweet createFromParcel(Parcel source) {
            return new BlockTweet(source);
        }

        @Override
        public BlockTweet[] newArray(int size) {
            return new BlockTweet[size];
        }
    };
}
