/*
 * Loads Firebase Remote Config with a built-in default and fetches fresh values from the service.
 * Values are read by key through typed getters. Each getter keeps what it reads in one shared map,
 * so a key is fetched from Firebase at most once. Later reads are served from the map, even after
 * newer values are activated. loadConfig should run before the first read of a key, or that read
 * may cache only the default.
 */
package nl.bririlio.android.nusport.managers;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class FirebaseRemoteConfigManager implements FirebaseRemoteConfigManagerInterface {

    // Keys
    public static final String TIMELINE_LIMIT = "timeline_limit";

    // Keys values
    public static final int TIMELINE_LIMIT_DEFAULT = 200;

    /**
     * Per-key cache shared by all four getters. It holds whatever type the first getter to read a
     * key stored.
     */
    private HashMap<String, Object> values;

    public FirebaseRemoteConfigManager() {
        this.values = new HashMap<>();
    }

    @Override
    public void loadConfig() {
        // Map key to default value
        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        // Until fetched values are activated, readLongConfigValue(TIMELINE_LIMIT) returns this
        // default of 200.
        firebaseDefaultMap.put(TIMELINE_LIMIT, TIMELINE_LIMIT_DEFAULT);

        // Create Firebase Remote Config instance and set values
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is off, so the library's normal fetch throttling applies.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        firebaseRemoteConfig.setConfigSettings(configSettings);
        firebaseRemoteConfig.setDefaults(firebaseDefaultMap);

        // Load the values from the service
        firebaseRemoteConfig
                .fetch(0L)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Fetched values only take effect after activateFetched, so a failed fetch
                        // leaves the defaults or earlier values in place.
                        if (task.isSuccessful()) {
                            // Still need to call activateFetched
                            firebaseRemoteConfig.activateFetched();
                        }
                    }
                });
    }

    @Override
    public String readStringConfigValue(String key) {
        // A key first read by another getter returns a type default here. If
        // readBooleanConfigValue cached true for a key, this returns "" for it.
        if(values.containsKey(key)) {
            Object value = values.get(key);
            if(value instanceof String) {
                return (String)value;
            } else {
                return "";
            }
        } else {
            String value = FirebaseRemoteConfig.getInstance().getString(key);
            values.put(key, value);
            return value;
        }
    }

    @Override
    public boolean readBooleanConfigValue(String key) {
        // Returns false when the cached value has another type, e.g. a String cached by
        // readStringConfigValue.
        if(values.containsKey(key)) {
            Object  value = values.get(key);
            if(value instanceof Boolean) {
                return (boolean)value;
            } else {
                return false;
            }
        } else {
            boolean value = FirebaseRemoteConfig.getInstance().getBoolean(key);
            values.put(key, value);
            return value;
        }
    }

    @Override
    public double readDoubleConfigValue(String key) {
        // Returns 0 when the cached value is not a Double, such as a Long cached by
        // readLongConfigValue for the same key.
        if(values.containsKey(key)) {
            Object value = values.get(key);
            if(value instanceof Double) {
                return (double)value;
            } else {
                return 0;
            }
        } else {
            double value = FirebaseRemoteConfig.getInstance().getDouble(key);
            values.put(key, value);
            return value;
        }
    }

    @Override
    public long readLongConfigValue(String key) {
        // Returns 0 for a cached non-Long. A first read here of TIMELINE_LIMIT before activation
        // caches 200 for the rest of the process.
        if(values.containsKey(key)) {
            Object value = values.get(key);
            if(value instanceof Long) {
                return (long)value;
            } else {
                return 0;
            }
        } else {
            long value = FirebaseRemoteConfig.getInstance().getLong(key);
            values.put(key, value);
            return value;
        }
    }
}
