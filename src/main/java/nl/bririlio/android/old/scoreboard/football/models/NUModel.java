package nl.bririlio.android.old.scoreboard.football.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Parcelable base of the football models that are built from JSON. The base holds no state of
 * its own: its Parcel constructor reads nothing, and each subclass reads and writes its own
 * fields.
 */
public abstract class NUModel implements Parcelable {

    public NUModel() {
    }

    /**
     * Reads nothing; the subclass constructor reads its fields after calling this.
     */
    public NUModel(Parcel parcel) {
    }

    /**
     * Fills the model's fields from one JSON object.
     */
    protected abstract void parseJson(JSONObject json);

    public abstract boolean isValid();
}
