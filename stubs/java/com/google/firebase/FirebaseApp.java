package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's {@code FirebaseApp} (firebase-common is not taken from a served
 * artifact here). It only names an app; the database stand-in gives each app its own
 * {@code FirebaseDatabase} over the one local tree. An app of any name exists on first use.
 */
public class FirebaseApp {

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    /**
     * Returns the app with this name, creating it on first use.
     */
    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            app = new FirebaseApp(name);
            APPS.put(name, app);
        }
        return app;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + "}";
    }
}
