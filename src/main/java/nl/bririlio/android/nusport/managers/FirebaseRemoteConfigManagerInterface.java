/*
 * Contract for loading remote configuration and reading its values by key as string, boolean,
 * double or long.
 */
package nl.bririlio.android.nusport.managers;

public interface FirebaseRemoteConfigManagerInterface {
    void loadConfig();
    String readStringConfigValue(String key);
    boolean readBooleanConfigValue(String key);
    double readDoubleConfigValue(String key);
    long readLongConfigValue(String key);
}
