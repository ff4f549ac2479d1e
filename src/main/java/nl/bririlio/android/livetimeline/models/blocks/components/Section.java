package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The section a block belongs to: its display name, its slug and the database path of its own
 * timeline (empty when the section has no timeline to open). Valid once it has a name.
 */
public class Section extends BaseComponent implements Parcelable {

    private String name;
    private String slug;
    private String timelinePath;

    public Section() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTimelinePath() {
        return timelinePath;
    }

    public void setTimelinePath(String timelinePath) {
        this.timelinePath = timelinePath;
    }

    @Override
    public boolean isValid() {
        return isNeeded(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.slug);
        dest.writeString(this.timelinePath);
    }

    protected Section(Parcel in) {
        this.name = in.readString();
        this.slug = in.readString();
        this.timelinePath = in.readString();
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
