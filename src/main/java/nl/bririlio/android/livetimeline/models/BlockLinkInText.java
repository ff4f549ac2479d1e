/*
 * A Block that wraps one Link built from a URL and an external flag, so a link inside text can be
 * handled like other link-bearing blocks. It is valid only when the base block is valid and
 * isNeeded accepts its URL. When parcelled, the Link is written after the base Block fields.
 */
package nl.bririlio.android.livetimeline.models;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;

/**
 * Block for a link inside text
 */
public class BlockLinkInText extends Block implements BlockLinkInterface {

    private Link link;

    public BlockLinkInText(String url, boolean external) {
        super();
        link = new Link();
        link.setUrl(url);
        link.setExternal(external);
    }

    @Override
    public boolean isValid() {
        // link must be non-null here; after setLink(null) this call throws a NullPointerException.
        return super.isValid() && isNeeded(link.getUrl());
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.link, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the Link from the spot where writeToParcel put it, right after the base Block fields.
     */
    protected BlockLinkInText(final Parcel in) {
        super(in);
        this.link = in.readParcelable(Link.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlockLinkInText> CREATOR = new Parcelable.Creator<BlockLinkInText>() {
        @Override
        public BlockLinkInText createFromParcel(Parcel source) {
            return new BlockLinkInText(source);
        }

        @Override
        public BlockLinkInText[] newArray(int size) {
            return new BlockLinkInText[size];
        }
    };
}
