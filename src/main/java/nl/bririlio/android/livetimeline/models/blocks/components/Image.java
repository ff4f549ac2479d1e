/*
 * Holds image URLs keyed by a size id, plus an aspect ratio, and can be passed between Android
 * components as a Parcelable. URLs go in through addFormat and come back out through getImageUrl.
 * Only keys listed in imageSizes are stored, so isValid holds only once an accepted format has
 * been added.
 */
package nl.bririlio.android.livetimeline.models.blocks.components;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

public class Image extends BaseComponent implements Parcelable {

    public static final int IMAGE_TYPE_THUMBNAIL = 0;
    public static final int IMAGE_TYPE_FULL_WIDTH = 1;

    public static final int IMAGE_URL_SIZE_DEFAULT_ID = -1;
    public static final String IMAGE_URL_SIZE_DEFAULT = "default";

    // Size identifiers accepted by addFormat
    private static final int[] imageSizes = {
            IMAGE_URL_SIZE_DEFAULT_ID
    };
    /**
     * Maps a size id to its URL. Each constructor assigns it exactly once, and the Parcel
     * constructor uses the deserialized map.
     */
    private final HashMap<Integer, String> urlMap;
    private double aspectRatio;

    public Image() {
        this.urlMap = new HashMap<>();
    }

    public void addFormat(int key, String value) {
        // Null or empty URLs are dropped before the key check, so they never count toward isValid.
        if (TextUtils.isEmpty(value)) return;

        boolean has = false;
        // Linear scan of the allowed ids. Since only IMAGE_URL_SIZE_DEFAULT_ID is listed,
        // addFormat(-1, url) stores the URL and addFormat(0, url) is ignored.
        for (int imageSize : imageSizes) {
            if (key == imageSize) {
                has = true;
                break;
            }
        }
        if (!has) return;

        urlMap.put(key, value);
    }

    public String getImageUrl(int type) {
        // Looks up the default size id and returns null when no default URL was stored.
        return urlMap.get(IMAGE_URL_SIZE_DEFAULT_ID);
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public boolean isValid() {
        return !urlMap.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map and the ratio are written in this order, and the Parcel constructor must read
        // them in the same order.
        dest.writeSerializable(this.urlMap);
        dest.writeDouble(this.aspectRatio);
    }

    protected Image(Parcel in) {
        this.urlMap = (HashMap<Integer, String>) in.readSerializable();
        this.aspectRatio = in.readDouble();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

}
