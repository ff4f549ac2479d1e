/*
 * Two crash-log hooks: one for plain text messages, one for throwables.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

public interface CrashLogManagerInterface {

    void logMessage(String message);

    void logException(Throwable e);
}
