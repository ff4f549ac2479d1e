package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database logger settings: only the level that
 * {@link FirebaseDatabase#setLogLevel(Level)} takes.
 */
public interface Logger {

    /**
     * How much the database stand-in writes to the log; DEBUG logs every child event.
     */
    enum Level {
        DEBUG
    }
}
