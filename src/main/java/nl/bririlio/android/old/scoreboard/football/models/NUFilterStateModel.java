/*
 * Represents a filter entry, identified by a tag name and carrying a notification on/off flag, for
 * code that sorts or deduplicates such entries. Ordering, equality and hashing all treat the tag
 * name without regard to case and ignore the notification flag. Two entries that differ only in
 * letter case or in the flag are therefore equal and hash alike. The entry can be written to and
 * read from a Parcel, but parseJson does nothing, so it is never filled from JSON.
 */
package nl.bririlio.android.old.scoreboard.football.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import org.json.JSONObject;

public class NUFilterStateModel extends NUModel implements Comparable<NUFilterStateModel> {

    private String tagName;
    private boolean hasNotification;

    public NUFilterStateModel(String tagName, boolean hasNotification) {
        this.tagName = tagName;
        this.hasNotification = hasNotification;
    }

    /**
     * Uses an empty tag rather than null, so default instances compare and hash as "" and never
     * take the null branches below.
     */
    public NUFilterStateModel() {
        this.tagName = "";
        this.hasNotification = false;
    }

    /**
     * Reads the tag and then the flag, in writeToParcel's order, where 1 means true.
     */
    public NUFilterStateModel(Parcel parcel) {
        super(parcel);

        this.tagName = parcel.readString();
        this.hasNotification = (parcel.readInt() == 1);
    }

    public static final Parcelable.Creator<NUFilterStateModel> CREATOR = new Creator<NUFilterStateModel>() {
        @Override
        public NUFilterStateModel createFromParcel(Parcel parcel) {
            return new NUFilterStateModel(parcel);
        }

        @Override
        public NUFilterStateModel[] newArray(int i) {
            return new NUFilterStateModel[i];
        }
    };

    @Override
    protected void parseJson(JSONObject json) {
        // not parsed from JSON
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.tagName);
        parcel.writeInt(this.hasNotification ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean hasNotification() {
        return hasNotification;
    }

    /**
     * Returns the value just assigned, because an assignment in Java is an expression.
     */
    public boolean setHasNotification(boolean hasNotification) {
        return this.hasNotification = hasNotification;
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException("This method has not been implemented yet.");
    }

    @Override
    public int compareTo(@NonNull NUFilterStateModel other) {
        // a null tag name sorts before any other tag name
        if (this.tagName == null && other.getTagName() == null) {
            return 0;
        } else if (this.tagName == null) {
            return -1;
        } else if (other.getTagName() == null) {
            return 1;
        } else {
            // Case-insensitive, so "Ajax" and "ajax" compare as 0, which agrees with equals.
            return this.tagName.compareToIgnoreCase(other.getTagName());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NUFilterStateModel)) {
            return false;
        }

        NUFilterStateModel otherModel = (NUFilterStateModel)other;
        // A null tag matches only another null tag. A non-null tag matches the other tag ignoring
        // case, and equalsIgnoreCase gives false when the other tag is null.
        if ( (this.tagName == null && otherModel.getTagName() == null) || (this.tagName != null && this.tagName.equalsIgnoreCase(otherModel.getTagName())) ) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (this.tagName == null) {
            return 0;
        }

        int hash = 0;
        // Passing each char through upper case and then lower case gives the same code for chars
        // that equalsIgnoreCase treats as equal, so equal entries hash alike. For example, "Ab"
        // and "aB" both give 31*97+98 = 3105.
        for (int i = 0; i < this.tagName.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(this.tagName.charAt(i)));
        }
        return hash;
    }
}
