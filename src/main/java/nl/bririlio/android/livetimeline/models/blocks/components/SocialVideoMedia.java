package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video media of a social post: the base media (type text and url) plus the parsed Video that is
 * played when the media is tapped.
 */
public class SocialVideoMedia extends SocialBaseMedia {

    private Video video;

    public SocialVideoMedia() {
        super();
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.video, flags);
    }

    protected SocialVideoMedia(Parcel in) {
        super(in);
        this.video = in.readParcelable(Video.class.getClassLoader());
    }

    public static final Parcelable.Creator<SocialVideoMedia> CREATOR = new Parcelable.Creator<SocialVideoMedia>() {
        @Override
        public SocialVideoMedia createFromParcel(Parcel source) {
            return new SocialVideoMedia(source);
        }

        @Override
        public SocialVideoMedia[] newArray(int size) {
            return new SocialVideoMedia[size];
        }
    };
}
