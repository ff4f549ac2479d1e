/*
 * Image block model that adds a section, caption text, link and image to the base Block fields.
 * The section, text and link come from the interfaces it implements, so code written against those
 * interfaces can read and set them. When parceled, these four are written after the base fields
 * and read back in the same order by the Parcel constructor.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.components.Image;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;

/**
 * Image block: an image with an optional caption text and an optional link opened by tapping the
 * image, under a section header. Valid with a valid image.
 */
public class BlockImage extends Block implements BlockSectionInterface, BlockTextInterface, BlockLinkInterface {

    private Section section;
    private String text;
    private Link link;
    private Image image;

    public BlockImage() {
        super();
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
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Link getLink() {
        return link;
    }

    @Override
    public void setLink(Link link) {
        this.link = link;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public boolean isValid() {
        // Section, text and link may all be null and the block stays valid; the image must be
        // present and pass its own isValid, and a null image fails before that call is reached.
        return super.isValid() && image != null && image.isValid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order section, text, link, image must match the reads in the Parcel constructor;
        // swapping two entries would read one field's data as another's.
        dest.writeParcelable(this.section, flags);
        dest.writeString(this.text);
        dest.writeParcelable(this.link, flags);
        dest.writeParcelable(this.image, flags);
    }

    protected BlockImage(Parcel in) {
        super(in);
        // Each nested component is read with its own class loader; a null written above reads back
        // as null.
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.text = in.readString();
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.image = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlockImage> CREATOR = new Parcelable.Creator<BlockImage>() {
        @Override
        public BlockImage createFromParcel(Parcel source) {
            return new BlockImage(source);
        }

        @Override
        public BlockImage[] newArray(int size) {
            return new BlockImage[size];
        }
    };
}
