/*
 * Holds the app's configuration values (API endpoints, API credentials, widget URL, image URL
 * format, analytics log flag, debug level and certificate-check flag) and lets them be passed
 * between components as a Parcelable. getInstance builds one shared copy from Android resources on
 * its first call and then returns that same object. The Parcel constructor and writeToParcel carry
 * the same nine values in one fixed order, so any change to one side must be mirrored on the
 * other. The values are fixed after construction, and the parcel stores the two boolean flags as
 * ints.
 */
package nl.bririlio.android.old.scoreboard.football.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import hu.fenravo.nusport.R;

import nl.bririlio.android.nusport.NUSportApplication;

public class NUApplicationConfigurationModel implements Parcelable {

    /**
     * Created lazily by getInstance and guarded by the class lock that the synchronized method
     * holds.
     */
    private static NUApplicationConfigurationModel sharedInstance;

    private final String apiUrl;
    private final String apiUrlNusport;
    private final String apiUsername;
    private final String apiPassword;
    private final String widgetUrlNusport;
    private final String appMediaImageUrlFormat;
    private final int debug;

    private boolean enableGADebug = false;
    private boolean verifySSL     = true;

    /**
     * Rebuilds an instance through the Parcel constructor, so the copy is made without any
     * resource lookup and is a separate object from the shared instance.
     */
    public static final Parcelable.Creator<NUApplicationConfigurationModel> CREATOR = new Creator<NUApplicationConfigurationModel>() {
        @Override
        public NUApplicationConfigurationModel createFromParcel(Parcel parcel) {
            return new NUApplicationConfigurationModel(parcel);
        }

        @Override
        public NUApplicationConfigurationModel[] newArray(int i) {
            return new NUApplicationConfigurationModel[i];
        }
    };

    public NUApplicationConfigurationModel() {
        // Every value below comes from the application's resources, so the configuration follows
        // whichever resource set the build provides.
        final Resources resources = NUSportApplication.getAppContext().getResources();

        this.apiUrl = resources.getString(R.string.api_url);
        this.apiUrlNusport = resources.getString(R.string.api_url_nusport);
        this.apiUsername = resources.getString(R.string.api_username);
        this.apiPassword = resources.getString(R.string.api_password);
        this.widgetUrlNusport = resources.getString(R.string.widget_url_nusport);
        this.appMediaImageUrlFormat = resources.getString(R.string.app_media_image_url_format);
        // The analytics debug flag is on only when the log level string equals "verbose" exactly,
        // case included; any other value, such as "warning", leaves it off.
        this.enableGADebug = "verbose".equals(resources.getString(R.string.ga_logLevel));
        this.debug = resources.getInteger(R.integer.app_debug);
        this.verifySSL = resources.getBoolean(R.bool.validate_api_nu_nl_certificate);
    }

    /**
     * Fields must be read in the order writeToParcel writes them: six strings, then the analytics
     * flag, the debug int and the SSL flag. Swapping any two reads shifts every value that
     * follows.
     */
    public NUApplicationConfigurationModel(Parcel parcel) {
        this.apiUrl = parcel.readString();
        this.apiUrlNusport = parcel.readString();
        this.apiUsername = parcel.readString();
        this.apiPassword = parcel.readString();
        this.widgetUrlNusport = parcel.readString();
        this.appMediaImageUrlFormat = parcel.readString();
        // Flags travel as 1 or 0, and any value other than 1 reads back as false.
        this.enableGADebug = (parcel.readInt() == 1);
        this.debug = parcel.readInt();
        this.verifySSL = (parcel.readInt() == 1);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls return
     * that object and never read the resources again.
     */
    public synchronized static NUApplicationConfigurationModel getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NUApplicationConfigurationModel();
        }

        return sharedInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getApiUrlNusport() {
        return apiUrlNusport;
    }

    public String getApiUsername() {
        return apiUsername;
    }

    public String getApiPassword() {
        return apiPassword;
    }

    public String getAppMediaImageUrlFormat() {
        return appMediaImageUrlFormat;
    }

    public String getWidgetUrlNusport() {
        return widgetUrlNusport;
    }

    public boolean isGADebugEnabled() {
        return enableGADebug;
    }

    public boolean shouldVerifySSL() {
        return this.verifySSL;
    }

    public int getDebug() {
        return debug;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getApiUrl());
        parcel.writeString(getApiUrlNusport());
        parcel.writeString(getApiUsername());
        parcel.writeString(getApiPassword());
        parcel.writeString(getWidgetUrlNusport());
        parcel.writeString(getAppMediaImageUrlFormat());
        // Booleans are written as 1 or 0 because the Parcel constructor decodes them with == 1.
        parcel.writeInt(isGADebugEnabled() ? 1 : 0);
        parcel.writeInt(getDebug());
        parcel.writeInt(shouldVerifySSL() ? 1 : 0);
    }

}
