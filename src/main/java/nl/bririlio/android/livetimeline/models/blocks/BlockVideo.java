/*
 * A video Block holding a section, a Video component, a text and a description. isValid accepts
 * the block only when the base checks pass and a Video is present and reports itself valid; text,
 * description and section play no part. Parcelling appends section, video, text and description
 * after the base fields, and the Parcel constructor reads them back in that same order.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockVideoInterface;

public class BlockVideo extends Block implements BlockSectionInterface, BlockTextInterface, BlockVideoInterface {

    private Section section;
    /**
     * The no-arg constructor leaves this null, which keeps the block invalid until setVideo
     * supplies a valid Video.
     */
    private Video video;
    private String text;
    private String description;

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
    public Video getVideo() {
        return video;
    }

    @Override
    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean isValid() {
        // The null check runs before video.isValid(), so a missing video gives false and not an
        // exception.
        return (super.isValid() && video != null && video.isValid());
    }

    public BlockVideo() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(section, flags);
        dest.writeParcelable(video, flags);
        dest.writeString(text);
        dest.writeString(description);
    }

    /**
     * Section and Video are rebuilt with their own class loaders. Swapping any two reads would
     * hand the later fields the wrong data.
     */
    protected BlockVideo(final Parcel in) {
        super(in);
        section = in.readParcelable(Section.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        text = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockVideo> CREATOR = new Parcelable.Creator<BlockVideo>() {
        @Override
        public BlockVideo createFromParcel(Parcel source) {
            return new BlockVideo(source);
        }

        @Override
        public BlockVideo[] newArray(int size) {
            return new BlockVideo[size];
        }
    };
}
