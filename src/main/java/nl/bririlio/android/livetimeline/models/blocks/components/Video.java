/*
 * Models a video reference whose kind is named by text and tracked by a numeric id. It also
 * carries the fields used to locate it: a media id, a direct URL or embed code, plus an Image, a
 * live flag and a duration. A static registry maps type names to ids, and getVideoTypeId turns a
 * name into an id. setTypeText and setTypeId are independent, so the id has to be set separately.
 * isValid chooses which field must be present based on that id, and the whole object, including
 * the nested Image, is parcelled field by field.
 */
package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

public class Video extends BaseComponent implements Parcelable {

    public static final int VIDEO_TYPE_ID_UNKNOWN = -1;
    public static final int VIDEO_TYPE_ID_SOURCE = 4;
    public static final int VIDEO_TYPE_ID_YOUTUBE = 3;
    public static final int VIDEO_TYPE_ID_JW = 5;
    public static final int VIDEO_TYPE_ID_EMBED = 6;

    public static final String VIDEO_TYPE_DESCRIPTION_SOURCE = "source";
    public static final String VIDEO_TYPE_DESCRIPTION_YOUTUBE = "youtube";
    public static final String VIDEO_TYPE_DESCRIPTION_JW = "jw";
    public static final String VIDEO_TYPE_DESCRIPTION_EMBED = "embed";

    /**
     * Shared by all instances and filled by the static block. addVideoType can register more names
     * at runtime, and a name registered twice keeps the later id.
     */
    private final static HashMap<String, Integer> videoTypes = new HashMap<>();

    static {
        addVideoType(VIDEO_TYPE_DESCRIPTION_SOURCE, VIDEO_TYPE_ID_SOURCE);
        addVideoType(VIDEO_TYPE_DESCRIPTION_YOUTUBE, VIDEO_TYPE_ID_YOUTUBE);
        addVideoType(VIDEO_TYPE_DESCRIPTION_JW, VIDEO_TYPE_ID_JW);
        addVideoType(VIDEO_TYPE_DESCRIPTION_EMBED, VIDEO_TYPE_ID_EMBED);
    }

    private String mediaId;
    private String typeText;
    /**
     * Starts at 0, which is none of the registered ids and also not VIDEO_TYPE_ID_UNKNOWN, so an
     * untouched Video is judged by the mediaId/videoUrl branch of isValid.
     */
    private int typeId;
    private Image image;
    private boolean isLive;
    private String duration;
    private String videoUrl;
    private String embedCode;
    private int id;

    public static int getVideoTypeId(String typeText) {
        // Empty or unregistered names give -1; for example "youtube" gives 3, while "YouTube"
        // gives -1 because the map lookup is case-sensitive. The containsKey check stops the
        // unboxing of get from ever meeting a null.
        if (!TextUtils.isEmpty(typeText) && videoTypes.containsKey(typeText)) {
            return videoTypes.get(typeText);
        }
        return VIDEO_TYPE_ID_UNKNOWN;
    }

    public static void addVideoType(String typeText, int typeId) {
        videoTypes.put(typeText, typeId);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        // Only stores the text; typeId keeps its old value until setTypeId is called.
        this.typeText = typeText;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
    }

    @Override
    public boolean isValid() {
        // An unknown type fails outright. Embed videos need only embed code, and every other id
        // needs a media id or a video URL; for example, a source video with only videoUrl set
        // passes.
        if (this.typeId == VIDEO_TYPE_ID_UNKNOWN) return false;
        if (this.typeId == VIDEO_TYPE_ID_EMBED) {
            return isNeeded(this.embedCode);
        } else {
            return isNeeded(this.mediaId) || isNeeded(this.videoUrl);
        }
    }

    public Video() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaId);
        dest.writeString(this.typeText);
        dest.writeInt(this.typeId);
        // writeParcelable records the concrete class so the constructor can rebuild the Image, and
        // a null image comes back as null.
        dest.writeParcelable(this.image, flags);
        // The flag travels as a byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
        dest.writeString(this.duration);
        dest.writeString(this.videoUrl);
        dest.writeString(this.embedCode);
        dest.writeInt(this.id);
    }

    /**
     * Reads must follow the order of writeToParcel exactly; adding a field to one method but not
     * the other shifts every later value.
     */
    protected Video(Parcel in) {
        this.mediaId = in.readString();
        this.typeText = in.readString();
        this.typeId = in.readInt();
        // Image's class loader is passed so the Parcel can find the Image class while
        // unparcelling.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.isLive = in.readByte() != 0;
        this.duration = in.readString();
        this.videoUrl = in.readString();
        this.embedCode = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
