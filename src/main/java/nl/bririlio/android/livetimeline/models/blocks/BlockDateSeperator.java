/*
 * Date separator block that adds no fields of its own: it parcels exactly like Block and only
 * tightens isValid.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Separator row between days; the day it shows is the block's created-at time, so it is valid
 * only with one.
 */
public class BlockDateSeperator extends Block {

    public BlockDateSeperator() {
        super();
    }

    @Override
    public boolean isValid() {
        // A block with a type but a null or empty created-at time fails here, since isNeeded
        // rejects both.
        return super.isValid() && isNeeded(getCreatedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing after the base fields, so the Parcel constructor must read nothing more
        // either.
        super.writeToParcel(dest, flags);
    }

    protected BlockDateSeperator(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel rebuild this subclass instead of a plain Block.
     */
    public static final Parcelable.Creator<BlockDateSeperator> CREATOR = new Parcelable.Creator<BlockDateSeperator>() {
        @Override
        public BlockDateSeperator createFromParcel(Parcel source) {
            return new BlockDateSeperator(source);
        }

        @Override
        public BlockDateSeperator[] newArray(int size) {
            return new BlockDateSeperator[size];
        }
    };
}
