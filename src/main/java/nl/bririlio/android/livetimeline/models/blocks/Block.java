package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;

/**
 * One timeline entry: the database key and priority, the block type it was created for and the
 * type text it was read with, plus the fields every block has (created-at time, pinned, protected,
 * icon). Subclasses add their own fields and write them after these when parceled.
 */
public class Block implements Parcelable, BlockBaseInterface {

    private String key;
    private double priority;
    private BlockType blockType;
    private String typeText;
    private String createdAt;
    private boolean pinned;
    private boolean isProtected;
    private String icon;

    public Block() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPriority(double priority) {
        this.priority = priority;
    }

    public BlockType getBlockType() {
        return blockType;
    }

    public void setBlockType(BlockType blockType) {
        this.blockType = blockType;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public void setProtected(boolean isProtected) {
        this.isProtected = isProtected;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A block is valid once it has a block type to be shown with; subclasses add the fields they
     * cannot do without.
     */
    public boolean isValid() {
        return blockType != null;
    }

    /**
     * True when a required text value is present (not null, not empty).
     */
    public boolean isNeeded(String value) {
        return !TextUtils.isEmpty(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in the same order; subclasses write after them.
        dest.writeString(this.key);
        dest.writeDouble(this.priority);
        dest.writeParcelable(this.blockType, flags);
        dest.writeString(this.typeText);
        dest.writeString(this.createdAt);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProtected ? (byte) 1 : (byte) 0);
        dest.writeString(this.icon);
    }

    protected Block(Parcel in) {
        this.key = in.readString();
        this.priority = in.readDouble();
        this.blockType = in.readParcelable(BlockType.class.getClassLoader());
        this.typeText = in.readString();
        this.createdAt = in.readString();
        this.pinned = in.readByte() != 0;
        this.isProtected = in.readByte() != 0;
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<Block> CREATOR = new Parcelable.Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel source) {
            return new Block(source);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };
}
