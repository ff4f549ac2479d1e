/*
 * Keeps one boolean in SharedPreferences that records whether the GDPR screen was shown; both
 * writes commit synchronously.
 */
package nl.bririlio.android.core.gdpr;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GdprModel {
    public static final String KEY_GPDR_SHOWNN = "key_gdpr_show";
    private final SharedPreferences sharedPreferences;

    @Inject
    public GdprModel(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void persistShown() {
        sharedPreferences.edit().putBoolean(KEY_GPDR_SHOWNN, true).commit();
    }

    public void markRequired() {
        sharedPreferences.edit().putBoolean(KEY_GPDR_SHOWNN, false).commit();
    }

    /**
     * A missing key reads as the default true, so this returns false; after markRequired it
     * returns true, and after persistShown it returns false.
     */
    public boolean shouldShow() {
        return !getBoolean(KEY_GPDR_SHOWNN);
    }

    private boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * True after either write, including the false that markRequired stores.
     */
    public boolean isScreenAlreadyShown() {
        return sharedPreferences.contains(KEY_GPDR_SHOWNN);
    }
}
