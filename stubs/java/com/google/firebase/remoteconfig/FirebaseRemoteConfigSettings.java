package com.google.firebase.remoteconfig;

/**
 * Stand-in for the Firebase Remote Config settings. The stand-in fetches from a local file, so
 * developer mode changes nothing and is not kept.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Builds the settings.
     */
    public static class Builder {

        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
