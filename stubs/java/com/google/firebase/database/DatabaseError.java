package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database error handed to
 * {@link ChildEventListener#onCancelled(DatabaseError)}: a message and its details.
 */
public class DatabaseError {

    private final String message;
    private final String details;

    DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
