package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database entry point. Every instance (one per app) reads the
 * same local tree (see {@link LocalTree}); the host part of a URL is ignored and its path is the
 * location in the tree. An instance starts online; while offline, changes of the file and writes
 * through other instances are held back from its listeners until it goes online again.
 */
public class FirebaseDatabase {

    private static final String DEFAULT_APP = "[DEFAULT]";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private volatile boolean online = true;

    private FirebaseDatabase() {
        LocalTree.get();
    }

    public static FirebaseDatabase getInstance() {
        return instanceFor(DEFAULT_APP);
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return instanceFor(app.getName());
    }

    private static synchronized FirebaseDatabase instanceFor(String appName) {
        FirebaseDatabase database = INSTANCES.get(appName);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(appName, database);
        }
        return database;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(this, LocalTree.pathOf(url));
    }

    public void setLogLevel(Logger.Level logLevel) {
        LocalTree.debugLog = logLevel == Logger.Level.DEBUG;
    }

    public void goOnline() {
        online = true;
        LocalTree.get().resync(this);
    }

    public void goOffline() {
        online = false;
    }

    boolean isOnline() {
        return online;
    }
}
