/*
 * Stores a text block as a parcelable Block with a section and an HTML text string, both exposed
 * through the section and text interfaces. isValid adds a text check to the base check, and the
 * two fields cross a Parcel in a fixed order after the base fields.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;

/**
 * Text block: an HTML text (its links open through the timeline) under a section header. Valid
 * with a text.
 */
public class BlockText extends Block implements BlockSectionInterface, BlockTextInterface {

    private Section section;
    private String text;

    public BlockText() {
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
    public boolean isValid() {
        // Only the text decides validity beyond the base check; a null section still passes, so
        // whatever shows the header must allow for it.
        return super.isValid() && isNeeded(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then section, then text; the Parcel constructor reads them back in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.section, flags);
        dest.writeString(this.text);
    }

    protected BlockText(Parcel in) {
        super(in);
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.text = in.readString();
    }

    public static final Parcelable.Creator<BlockText> CREATOR = new Parcelable.Creator<BlockText>() {
        @Override
        public BlockText createFromParcel(Parcel source) {
            return new BlockText(source);
        }

        @Override
        public BlockText[] newArray(int size) {
            return new BlockText[size];
        }
    };
}
