package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a Google Analytics tracker: nothing is sent anywhere; each hit is written to the
 * log (tag "Tracker") with the tracker's own fields (tracking id, screen name) merged in.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /**
     * Kept on the tracker, so every later hit carries it.
     */
    public void setScreenName(String screenName) {
        synchronized (fields) {
            fields.put("&cd", screenName);
        }
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>();
        synchronized (fields) {
            hit.putAll(fields);
        }
        hit.putAll(params);
        Log.i(TAG, "hit " + hit);
    }
}
