/*
 * Implements the crash log interface by handing exceptions and messages straight to Crashlytics,
 * which attaches logged messages to its crash reports.
 */
package nl.bririlio.android.nusport.managers;

import com.crashlytics.android.Crashlytics;

import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;

public class CrashLogManager implements CrashLogManagerInterface {

    @Override
    public void logException(Throwable t) {
        Crashlytics.logException(t);
    }

    @Override
    public void logMessage(String message) {
        Crashlytics.log(message);
    }
}
