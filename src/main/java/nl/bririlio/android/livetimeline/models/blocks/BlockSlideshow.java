package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Slideshow block: a horizontal list of slide blocks (section image slides) of the
 * "slideshow_block_type_manager" manager. Starts with an empty slide list.
 */
public class BlockSlideshow extends Block {

    private ArrayList<Block> timelineSlides;

    public BlockSlideshow() {
        super();
        timelineSlides = new ArrayList<>();
    }

    public ArrayList<Block> getTimelineSlides() {
        return timelineSlides;
    }

    public void setTimelineSlides(ArrayList<Block> timelineSlides) {
        this.timelineSlides = timelineSlides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records each slide's class, so the slide subclasses come back as themselves.
        dest.writeList(this.timelineSlides);
    }

    protected BlockSlideshow(Parcel in) {
        super(in);
        this.timelineSlides = new ArrayList<>();
        in.readList(this.timelineSlides, Block.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlockSlideshow> CREATOR = new Parcelable.Creator<BlockSlideshow>() {
        @Override
        public BlockSlideshow createFromParcel(Parcel source) {
            return new BlockSlideshow(source);
        }

        @Override
        public BlockSlideshow[] newArray(int size) {
            return new BlockSlideshow[size];
        }
    };
}
