/*
 * Describes one club that can be chosen for push notifications: a numeric id and a name, read from
 * either a JSON object or a Parcel. It is the innermost level of the country, competition and club
 * tree that the two other push-club models build.
 */
package nl.bririlio.android.old.scoreboard.football.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class NUPushClubsClubModel extends NUModel {

    private int id;
    private String name;

    public NUPushClubsClubModel(Parcel parcel) {
        super(parcel);

        this.id = parcel.readInt();
        this.name = parcel.readString();
    }

    /**
     * The fields are set only through parseJson.
     */
    public NUPushClubsClubModel(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    public static final Parcelable.Creator<NUPushClubsClubModel> CREATOR = new Creator<NUPushClubsClubModel>() {
        @Override
        public NUPushClubsClubModel createFromParcel(Parcel parcel) {
            return new NUPushClubsClubModel(parcel);
        }

        @Override
        public NUPushClubsClubModel[] newArray(int i) {
            return new NUPushClubsClubModel[i];
        }
    };

    @Override
    protected void parseJson(JSONObject json) {
        // A missing or non-numeric "id" becomes -1.
        this.id = json.optInt("id", -1);
        // An explicit JSON null yields a Java null rather than the text "null" that optString
        // returns for a null value. A missing key also falls back to null.
        this.name = !json.isNull("name") ? json.optString("name", null) : null;
    }

    @Override
    public String toString() {
        return String.format("%s[id=%d, name=%s]", NUPushClubsClubModel.class.getName(),
            this.id,
            this.name);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the id and then the name, the order in which the Parcel constructor reads them.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException("This method has not been implemented yet.");
    }
}
