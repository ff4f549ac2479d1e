/*
 * Process-wide app settings, held in one lazily created instance from getInstance() and filled in
 * through plain setters. The class can also be written to and restored from an Android Parcel. An
 * instance restored through CREATOR is a new object, separate from the one getInstance() returns.
 */
package nl.bririlio.android.core.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class CoreConfiguration implements Parcelable {

    private static CoreConfiguration instance;

    /**
     * The instance is created on first call and then kept for the rest of the process; all fields
     * start at null or false until setters run.
     */
    public static CoreConfiguration getInstance() {
        if (instance == null) {
            instance = new CoreConfiguration();
        }
        return instance;
    }

    private CoreConfiguration() {
    }

    private ContentApiConfig contentApiConfig;
    private String mediaToolUrl;
    private String fontSize;
    private boolean debug;
    private boolean useCachHeader;
    private String cacheDirPath;
    private boolean showVideoDuration;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing or adding a field in
     * one method without the other misaligns every later read.
     */
    private CoreConfiguration(Parcel in) {
        this.contentApiConfig = in.readParcelable(ContentApiConfig.class.getClassLoader());
        this.mediaToolUrl = in.readString();
        this.fontSize = in.readString();
        // Booleans travel as ints, 1 for true and anything else for false.
        this.debug = in.readInt() == 1;
        this.useCachHeader = in.readInt() == 1;
        this.cacheDirPath = in.readString();
        this.showVideoDuration = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.contentApiConfig, flags);
        dest.writeString(this.mediaToolUrl);
        dest.writeString(this.fontSize);
        dest.writeInt(this.debug ? 1 : 0);
        dest.writeInt(this.useCachHeader ? 1 : 0);
        dest.writeString(this.cacheDirPath);
        dest.writeInt(this.showVideoDuration ? 1 : 0);
    }

    /**
     * The Android Parcelable mechanism uses this to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Creator<CoreConfiguration> CREATOR = new Creator<CoreConfiguration>() {
        public CoreConfiguration createFromParcel(Parcel source) {
            return new CoreConfiguration(source);
        }

        public CoreConfiguration[] newArray(int size) {
            return new CoreConfiguration[size];
        }
    };

    public ContentApiConfig getContentApiConfig() {
        return contentApiConfig;
    }

    public void setContentApiConfig(ContentApiConfig contentApiConfig) {
        this.contentApiConfig = contentApiConfig;
    }

    public String getMediaToolUrl() {
        return mediaToolUrl;
    }

    public void setMediaToolUrl(String mediaToolUrl) {
        this.mediaToolUrl = mediaToolUrl;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isUseCachHeader() {
        return useCachHeader;
    }

    public void setUseCachHeader(boolean useCachHeader) {
        this.useCachHeader = useCachHeader;
    }

    /**
     * Builds a new File from the stored path on each call; if setCacheDirPath was never called the
     * path is null and the File constructor throws NullPointerException.
     */
    public File getCacheDir() {
        return new File(cacheDirPath);
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public boolean showVideoDuration() {
        return showVideoDuration;
    }

    public void setShowVideoDuration(boolean showVideoDuration) {
        this.showVideoDuration = showVideoDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
