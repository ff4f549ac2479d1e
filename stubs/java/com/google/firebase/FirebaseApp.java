package com.google.firebase;

/**
 * Stand-in for Firebase's {@code FirebaseApp} (firebase-common is not taken from a served
 * artifact here). It only names an app; the database stand-in gives each app name its own
 * {@code FirebaseDatabase} over the one local tree. An app of any name exists on first use.
 */
public class FirebaseApp {

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance(String name) {
        return new FirebaseApp(name);
    }

    public String getName() {
        return name;
    }
}
