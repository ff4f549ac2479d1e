/*
 * Holds a Last-Modified time as a long that can be passed between Android components in a Parcel.
 * Two negative sentinels mark special states: -2 means undefined, which the no-argument
 * constructor sets, and -1 means unavailable. Code reading time should check isUndefined and
 * isUnavailable before treating it as a real timestamp.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import android.os.Parcel;
import android.os.Parcelable;

public class NULastModified implements Parcelable {

    public static final long LAST_MODIFIED_UNAVAILABLE = -1;
    public static final long LAST_MODIFIED_UNDEFINED = -2;

    public long time;

    public NULastModified() {
        setUndefined();
    }

    public void setUndefined() {
        this.time = LAST_MODIFIED_UNDEFINED;
    }

    public boolean isUndefined() {
        return this.time == LAST_MODIFIED_UNDEFINED;
    }

    public void setUnavailable() {
        this.time = LAST_MODIFIED_UNAVAILABLE;
    }

    public boolean isUnavailable() {
        return this.time == LAST_MODIFIED_UNAVAILABLE;
    }

    public NULastModified(long time) {
        this.time = time;
    }

    public NULastModified(Parcel source) {
        time = source.readLong();
    }

    /**
     * These accessors lock on the instance, but the sentinel setters and direct use of the public
     * field do not take that lock.
     */
    public synchronized void setTime(long time) {
        this.time = time;
    }

    public synchronized long getTime() {
        return this.time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only time is written, and the Parcel constructor reads back exactly one long, so both
        // sides must change together.
        dest.writeLong(time);
    }

    /**
     * Required by Parcelable; rebuilds each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<NULastModified> CREATOR = new Parcelable.Creator<NULastModified>() {
        public NULastModified createFromParcel(Parcel in)
        {
            return new NULastModified(in);
        }

        public NULastModified[] newArray(int size)
        {
            return new NULastModified[size];
        }
    };
}
