/*
 * Describes one social media attachment: a URL plus a type given as text. setTypeText translates
 * that text into a numeric id, which isVideo and isValid read. The text and the id are kept and
 * parcelled separately, so a restored instance has exactly the pair that was written.
 */
package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialBaseMedia extends BaseComponent implements Parcelable {

    public static final int MEDIA_TYPE_ID_IMAGE = 0;
    public static final int MEDIA_TYPE_ID_VIDEO = 1;
    public static final int MEDIA_TYPE_ID_UNKNOWN = -1;

    public static final String MEDIA_TYPE_DESCRIPTION_IMAGE = "image";
    public static final String MEDIA_TYPE_DESCRIPTION_VIDEO = "video";

    private String typeText;
    /**
     * Defaults to 0, the image id, until setTypeText runs; from then on it follows typeText.
     */
    private int type;
    private String url;

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
        // Matching is exact and case-sensitive: "image" gives 0 and "video" gives 1, while "Video"
        // or any other string gives -1.
        if (null != typeText) {
            switch (typeText) {
                case MEDIA_TYPE_DESCRIPTION_IMAGE:
                    this.type = MEDIA_TYPE_ID_IMAGE;
                    break;
                case MEDIA_TYPE_DESCRIPTION_VIDEO:
                    this.type = MEDIA_TYPE_ID_VIDEO;
                    break;
                default:
                    this.type = MEDIA_TYPE_ID_UNKNOWN;
            }
        } else {
            // A null text also yields the unknown id, so clearing the text makes the media
            // invalid.
            this.type = MEDIA_TYPE_ID_UNKNOWN;
        }
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return this.type == MEDIA_TYPE_ID_VIDEO;
    }

    @Override
    public boolean isValid() {
        // Needs both a URL accepted by isNeeded and a recognised type; an unknown type fails even
        // when a URL is present.
        return isNeeded(this.getUrl()) && this.getType() != MEDIA_TYPE_ID_UNKNOWN;
    }

    public SocialBaseMedia() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeText);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    protected SocialBaseMedia(Parcel in) {
        this.typeText = in.readString();
        // The type is read back as it was written, not recomputed from typeText.
        this.type = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SocialBaseMedia> CREATOR = new Parcelable.Creator<SocialBaseMedia>() {
        @Override
        public SocialBaseMedia createFromParcel(Parcel source) {
            return new SocialBaseMedia(source);
        }

        @Override
        public SocialBaseMedia[] newArray(int size) {
            return new SocialBaseMedia[size];
        }
    };

}
