package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for the core of the Crashlytics kit: its log lines go to the log (tag "Crashlytics").
 */
public class CrashlyticsCore {

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
