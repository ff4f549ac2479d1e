package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for a block that did not pass isValid. It keeps the original block and takes over
 * its key, so later changes, moves and removals of that database child still find this block.
 */
public class BlockCorrupt extends Block {

    private Block originalBlock;

    public BlockCorrupt() {
        super();
    }

    public Block getOriginalBlock() {
        return originalBlock;
    }

    /**
     * Also copies the original's key; a null original leaves the key as it is.
     */
    public void setOriginalBlock(Block originalBlock) {
        this.originalBlock = originalBlock;
        if (originalBlock != null) {
            setKey(originalBlock.getKey());
        }
    }

    /**
     * The type text the original block was read with, or null without an original.
     */
    public String getOriginalTypeText() {
        return originalBlock != null ? originalBlock.getTypeText() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.originalBlock, flags);
    }

    protected BlockCorrupt(Parcel in) {
        super(in);
        this.originalBlock = in.readParcelable(Block.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlockCorrupt> CREATOR = new Parcelable.Creator<BlockCorrupt>() {
        @Override
        public BlockCorrupt createFromParcel(Parcel source) {
            return new BlockCorrupt(source);
        }

        @Override
        public BlockCorrupt[] newArray(int size) {
            return new BlockCorrupt[size];
        }
    };
}
