/*
 * Groups the clubs of one competition for the push-club picker, creating a club model from each
 * element of the JSON "clubs" array. The JSON constructor fills both the name and the clubs.
 * writeToParcel writes only the competition name, and the Parcel constructor starts with an empty
 * club list.
 */
package nl.bririlio.android.old.scoreboard.football.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NUPushClubsCompetitionModel extends NUModel {

    private String competition;
    /**
     * Final and created in each constructor before parseJson runs, because parseJson appends into
     * it.
     */
    private final ArrayList<NUPushClubsClubModel> clubs;

    public NUPushClubsCompetitionModel(Parcel parcel) {
        super(parcel);

        this.clubs = new ArrayList<>();

        this.competition = parcel.readString();
    }

    public NUPushClubsCompetitionModel(JSONObject jsonObject) {
        this.clubs = new ArrayList<>();

        parseJson(jsonObject);
    }

    public static final Parcelable.Creator<NUPushClubsCompetitionModel> CREATOR = new Creator<NUPushClubsCompetitionModel>() {
        @Override
        public NUPushClubsCompetitionModel createFromParcel(Parcel parcel) {
            return new NUPushClubsCompetitionModel(parcel);
        }

        @Override
        public NUPushClubsCompetitionModel[] newArray(int i) {
            return new NUPushClubsCompetitionModel[i];
        }
    };

    @Override
    protected void parseJson(JSONObject json) {
        // The competition name is read from the "name" key, and an explicit JSON null gives null
        // rather than "null".
        this.competition = !json.isNull("name") ? json.optString("name", null) : null;

        // Requires "clubs" to be present as an array. Otherwise optJSONArray returns null and the
        // length() call throws a NullPointerException.
        JSONArray jsonClubs = json.optJSONArray("clubs");
        int count = jsonClubs.length();

        for (int i = 0; i < count; i++) {
            // Clubs are appended in array order. An element that is not an object gives null from
            // optJSONObject, and that null is passed to the club constructor.
            this.clubs.add(new NUPushClubsClubModel(jsonClubs.optJSONObject(i)));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.competition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCompetition() {
        return competition;
    }

    public ArrayList<NUPushClubsClubModel> getClubs() {
        return clubs;
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException("This method has not been implemented yet.");
    }
}
