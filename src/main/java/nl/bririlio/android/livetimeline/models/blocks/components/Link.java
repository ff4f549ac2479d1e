/*
 * Holds a url and an external flag as a parcelable component. isValid accepts it only when the url
 * is neither null nor empty, and the Parcel round trip writes the url and then the flag.
 */
package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link target: the url and whether it opens outside the app. Valid once it has a url.
 */
public class Link extends BaseComponent implements Parcelable {

    /**
     * Stays null until set, which keeps isValid false.
     */
    private String url;
    private boolean external;

    public Link() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public boolean isValid() {
        return isNeeded(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.external ? (byte) 1 : (byte) 0);
    }

    protected Link(Parcel in) {
        this.url = in.readString();
        this.external = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
