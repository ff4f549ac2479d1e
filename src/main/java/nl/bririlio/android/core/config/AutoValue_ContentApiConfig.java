/*
 * Rebuilds a config from a Parcel through CREATOR and writes one with writeToParcel. Both sides
 * must keep the order username, password, url, or the fields arrive swapped.
 */
package nl.bririlio.android.core.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable part of the ContentApiConfig value type: the three fields travel as strings in
 * declaration order.
 */
final class AutoValue_ContentApiConfig extends $AutoValue_ContentApiConfig {
  public static final Parcelable.Creator<AutoValue_ContentApiConfig> CREATOR = new Parcelable.Creator<AutoValue_ContentApiConfig>() {
    @Override
    public AutoValue_ContentApiConfig createFromParcel(Parcel in) {
      // Reads in the same order writeToParcel writes, so each string lands in its own constructor
      // parameter; a null that was written comes back as null.
      return new AutoValue_ContentApiConfig(
          in.readString(),
          in.readString(),
          in.readString()
      );
    }
    @Override
    public AutoValue_ContentApiConfig[] newArray(int size) {
      return new AutoValue_ContentApiConfig[size];
    }
  };

  AutoValue_ContentApiConfig(String username, String password, String url) {
    super(username, password, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(username());
    dest.writeString(password());
    dest.writeString(url());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no content flags.
    return 0;
  }
}
