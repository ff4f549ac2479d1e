package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;

/**
 * One slide of a slideshow block: an image with the section it opens. It is a Block of the
 * "slideshow_block_type_manager" manager, so it is shown by that manager's view holder. Valid
 * with a valid image and a section.
 */
public class SectionImageSlide extends Block implements BlockSectionInterface {

    private Image image;
    private Section section;

    public SectionImageSlide() {
        super();
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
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
    public boolean isValid() {
        return super.isValid() && image != null && image.isValid() && section != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.section, flags);
    }

    protected SectionImageSlide(Parcel in) {
        super(in);
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.section = in.readParcelable(Section.class.getClassLoader());
    }

    public static final Parcelable.Creator<SectionImageSlide> CREATOR = new Parcelable.Creator<SectionImageSlide>() {
        @Override
        public SectionImageSlide createFromParcel(Parcel source) {
            return new SectionImageSlide(source);
        }

        @Override
        public SectionImageSlide[] newArray(int size) {
            return new SectionImageSlide[size];
        }
    };
}
