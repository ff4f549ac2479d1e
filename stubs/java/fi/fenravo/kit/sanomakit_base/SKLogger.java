package fi.fenravo.kit.sanomakit_base;

import android.util.Log;

/**
 * Stand-in for the maker's kit base library (not served by any registry): the kit's logger,
 * writing to {@link android.util.Log} under one tag.
 */
public final class SKLogger {

    private static final String TAG = "FenravoKit";

    /**
     * Log levels of the kit.
     */
    public enum LogType {
        DEBUG,
        ERROR
    }

    private SKLogger() {
    }

    public static void log(LogType type, String message) {
        log(type, message, null);
    }

    public static void log(LogType type, String message, Throwable throwable) {
        if (type == LogType.ERROR) {
            Log.e(TAG, message, throwable);
        } else {
            Log.d(TAG, message, throwable);
        }
    }
}
