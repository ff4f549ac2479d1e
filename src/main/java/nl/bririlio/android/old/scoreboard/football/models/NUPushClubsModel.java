/*
 * Top of the push-club tree: a country name and its competitions, each built from the JSON
 * "competitions" array, and each competition in turn builds its clubs. One call to the JSON
 * constructor therefore builds the whole nested tree. The parcel form holds only the country name.
 */
package nl.bririlio.android.old.scoreboard.football.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NUPushClubsModel extends NUModel {

    private String country;
    /**
     * Final and created before parseJson runs, because parseJson appends into it.
     */
    private final ArrayList<NUPushClubsCompetitionModel> competitions;

    public NUPushClubsModel(Parcel parcel) {
        super(parcel);

        this.competitions = new ArrayList<>();

        this.country = parcel.readString();
    }

    public NUPushClubsModel(JSONObject jsonObject) {
        this.competitions = new ArrayList<>();

        parseJson(jsonObject);
    }

    public static final Parcelable.Creator<NUPushClubsModel> CREATOR = new Creator<NUPushClubsModel>() {
        @Override
        public NUPushClubsModel createFromParcel(Parcel parcel) {
            return new NUPushClubsModel(parcel);
        }

        @Override
        public NUPushClubsModel[] newArray(int i) {
            return new NUPushClubsModel[i];
        }
    };

    @Override
    protected void parseJson(JSONObject json) {
        // An explicit JSON null country gives null rather than "null".
        this.country = !json.isNull("country") ? json.optString("country", null) : null;

        // Requires "competitions" to be present as an array. Otherwise optJSONArray returns null
        // and length() throws a NullPointerException.
        JSONArray jsonCompetitions = json.optJSONArray("competitions");
        int count = jsonCompetitions.length();

        for (int i = 0; i < count; i++) {
            this.competitions.add(new NUPushClubsCompetitionModel(jsonCompetitions.optJSONObject(i)));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the country, which is the one string the Parcel constructor reads back.
        parcel.writeString(this.country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<NUPushClubsCompetitionModel> getCompetitions() {
        return competitions;
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException("This method has not been implemented yet.");
    }
}
