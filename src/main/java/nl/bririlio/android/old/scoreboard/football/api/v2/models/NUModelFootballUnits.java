/*
 * Holds the list of units plus the position of the one marked current, parsed from JSON or
 * restored from a Parcel. The JSON names the current unit by its id string, while this class
 * stores its list index. That index is meant for lookups into getUnits().
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NUModelFootballUnits implements Parcelable {

    @SerializedName("units")
    private List<NUModelFootballUnit> units;

    /**
     * Keeps its previous value when no unit id matches the JSON "current_unit", and that value is
     * 0 on a fresh instance.
     */
    @SerializedName("current_unit")
    private int currentUnit;

    public static final Creator<NUModelFootballUnits> CREATOR = new Creator<NUModelFootballUnits>() {
        @Override
        public NUModelFootballUnits createFromParcel(Parcel source) {
            return new NUModelFootballUnits(source);
        }

        @Override
        public NUModelFootballUnits[] newArray(int size) {
            return new NUModelFootballUnits[size];
        }
    };

    public NUModelFootballUnits() {
    }

    public static NUModelFootballUnits createFromJSON(JSONObject jsonObject) {
        NUModelFootballUnits units = new NUModelFootballUnits();
        units.parseJSON(jsonObject);
        return units;
    }

    public NUModelFootballUnits(Parcel in) {
        this.units = in.readArrayList(NUModelFootballUnit.class.getClassLoader());
        this.currentUnit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id comparison ignores case, so "A1" matches "a1". If several ids match, the last index
     * wins because the loop keeps overwriting it: for units a, b, c with "current_unit" "b",
     * currentUnit becomes 1. A missing "units" array is printed as an exception and leaves an
     * empty list.
     */
    public void parseJSON(JSONObject jsonObject) {
        try {
            String currentUnitId = jsonObject.optString("current_unit");
            units = new ArrayList<>();

            JSONArray unitJSON = jsonObject.getJSONArray("units");
            for (int i = 0; i < unitJSON.length(); i++) {
                NUModelFootballUnit unit = NUModelFootballUnit.createFromJSON(unitJSON.getJSONObject(i));

                // remember the index of the unit marked as current
                if (unit.getUnitId().equalsIgnoreCase(currentUnitId)) {
                    currentUnit = i;
                }

                units.add(unit);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(units);
        dest.writeInt(currentUnit);
    }

    public List<NUModelFootballUnit> getUnits() {
        return units;
    }

    public int getCurrentUnit() {
        return currentUnit;
    }
}
