/*
 * Describes a server endpoint as a scheme, host and port. It is filled by Gson through the
 * SerializedName keys or by createFromJson, and passed between components as a Parcelable.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NUModelFootballFayeServer implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<NUModelFootballFayeServer> CREATOR = new Creator<NUModelFootballFayeServer>() {
        @Override
        public NUModelFootballFayeServer createFromParcel(Parcel source) {
            return new NUModelFootballFayeServer(source);
        }

        @Override
        public NUModelFootballFayeServer[] newArray(int size) {
            return new NUModelFootballFayeServer[size];
        }
    };

    @SerializedName("scheme")
    private String scheme;

    @SerializedName("host")
    private String host;

    @SerializedName("port")
    private int port;

    public NUModelFootballFayeServer() {
    }

    public static NUModelFootballFayeServer createFromJson(JSONObject data) {
        NUModelFootballFayeServer result = new NUModelFootballFayeServer();
        result.parseJson(data);
        return result;
    }

    /**
     * Lenient parsing: a missing scheme or host becomes an empty string, and a missing or
     * non-numeric port becomes 0. As a result, an absent port cannot be told apart from port 0.
     */
    protected void parseJson(JSONObject data) {
        scheme = data.optString("scheme");
        host = data.optString("host");
        port = data.optInt("port");
    }

    /**
     * Reads a string, a string, then an int, matching writeToParcel; changing one side alone
     * shifts the values.
     */
    public NUModelFootballFayeServer(Parcel in) {
        scheme = in.readString();
        host = in.readString();
        port = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheme);
        dest.writeString(host);
        dest.writeInt(port);
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
