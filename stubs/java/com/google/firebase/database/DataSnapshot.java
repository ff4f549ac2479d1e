package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database snapshot: one child of the local tree (see
 * {@link LocalTree}) at the moment an event was raised. {@link #getValue()} gives the plain Java
 * form the parsers read: HashMap, ArrayList, Long, Double, String or Boolean.
 */
public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /**
     * A fresh copy on every call, without ".priority" entries. An object whose keys are all
     * indexes (0, 1, ...; at least half of them used) is given as an ArrayList, as the database
     * stores arrays that way.
     */
    public Object getValue() {
        return toJava(node);
    }

    @SuppressWarnings("unchecked")
    private static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        boolean allIndexes = true;
        int maxIndex = -1;
        int count = 0;
        for (String childKey : map.keySet()) {
            if (childKey.startsWith(".")) {
                continue;
            }
            int index = LocalTree.indexOf(childKey);
            if (index < 0) {
                allIndexes = false;
                break;
            }
            count++;
            maxIndex = Math.max(maxIndex, index);
        }
        if (allIndexes && count > 0 && maxIndex < 2 * count) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(toJava(map.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!entry.getKey().startsWith(".")) {
                result.put(entry.getKey(), toJava(entry.getValue()));
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
