/*
 * Pairs an id string with a display name, read from a JSON object or carried through a Parcel as
 * two strings, id first. NUModelFootballUnits builds a list of these and compares their ids with
 * its current unit id.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NUModelFootballUnit implements Parcelable {

    @SerializedName("unit_id")
    private String unitId;

    @SerializedName("name")
    private String name;

    public static final Creator<NUModelFootballUnit> CREATOR = new Creator<NUModelFootballUnit>() {
        @Override
        public NUModelFootballUnit createFromParcel(Parcel source) {
            return new NUModelFootballUnit(source);
        }

        @Override
        public NUModelFootballUnit[] newArray(int size) {
            return new NUModelFootballUnit[size];
        }
    };

    public NUModelFootballUnit() {
    }

    public static NUModelFootballUnit createFromJSON(JSONObject jsonObject) {
        NUModelFootballUnit unit = new NUModelFootballUnit();
        unit.parseJson(jsonObject);
        return unit;
    }

    /**
     * Reads the id before the name, as writeToParcel writes them.
     */
    public NUModelFootballUnit(Parcel in) {
        this.unitId = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitId);
        dest.writeString(this.name);
    }

    /**
     * optString gives an empty string for missing keys, so unitId is never null after parsing and
     * equalsIgnoreCase can be called on it directly.
     */
    public void parseJson(JSONObject jsonObject) {
        unitId = jsonObject.optString("unit_id");
        name = jsonObject.optString("name");
    }

    public String getUnitId() {
        return unitId;
    }

    public String getName() {
        return name;
    }
}
