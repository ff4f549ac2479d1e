/*
 * Public contract for the content API settings: three string accessors and a fluent Builder,
 * obtained through builder(), whose build() produces the concrete immutable value.
 */
package nl.bririlio.android.core.config;

import android.os.Parcelable;

public abstract class ContentApiConfig implements Parcelable {
    /**
     * Each call returns a new, empty builder, so every required field must be set before build().
     */
    public static Builder builder() {
        return new $AutoValue_ContentApiConfig.Builder();
    }

    public abstract String username();

    public abstract String password();

    public abstract String url();

    public static abstract class Builder {

        public abstract Builder username(String username);

        public abstract Builder password(String password);

        public abstract Builder url(String url);

        public abstract ContentApiConfig build();
    }
}
