package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for a Firebase Realtime Database location: a {@link Query} on all its children that
 * can also be written.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, false, 0);
    }

    /**
     * Replaces the value at this location (null removes it); a map may carry ".priority". The
     * listeners hear of the change from the main looper.
     */
    public void setValue(Object value) {
        LocalTree.get().set(database, path, value);
    }
}
