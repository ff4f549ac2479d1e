/*
 * A Block subclass with no fields of its own. Parcelling writes and reads only the base Block
 * state, and CREATOR rebuilds instances through the protected Parcel constructor.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockFallback extends Block {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is nothing to add beyond the base fields, so the override only delegates.
        super.writeToParcel(dest, flags);
    }

    public BlockFallback() {
        super();
    }

    protected BlockFallback(final Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockFallback> CREATOR = new Parcelable.Creator<BlockFallback>() {
        @Override
        public BlockFallback createFromParcel(Parcel source) {
            return new BlockFallback(source);
        }

        @Override
        public BlockFallback[] newArray(int size) {
            return new BlockFallback[size];
        }
    };
}
