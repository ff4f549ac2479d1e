package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase Realtime Database query: the children of one location of the local tree
 * (see {@link LocalTree}), in key order or by their ".priority", optionally only the first n.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    final boolean byPriority;
    /**
     * 0 means all children.
     */
    final int limit;

    Query(FirebaseDatabase database, List<String> path, boolean byPriority, int limit) {
        this.database = database;
        this.path = path;
        this.byPriority = byPriority;
        this.limit = limit;
    }

    /**
     * Children without a priority first, then by number, then by string; equal priorities by key.
     */
    public Query orderByPriority() {
        return new Query(database, path, true, limit);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, byPriority, limit);
    }

    /**
     * The listener hears of every child now in the query (as added, from the main looper) and of
     * every later change.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        LocalTree.get().add(this, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        LocalTree.get().remove(this, listener);
    }

    boolean sameAs(Query other) {
        return database == other.database && path.equals(other.path)
                && byPriority == other.byPriority && limit == other.limit;
    }

    /**
     * The keys of the children of node this query gives, in order; their nodes go into nodes.
     */
    @SuppressWarnings("unchecked")
    List<String> window(Object node, Map<String, Object> nodes) {
        List<String> keys = new ArrayList<>();
        if (!(node instanceof Map)) {
            return keys;
        }
        final Map<String, Object> children = (Map<String, Object>) node;
        for (String key : children.keySet()) {
            if (!key.startsWith(".")) {
                keys.add(key);
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int order = byPriority ? LocalTree.comparePriorities(
                        LocalTree.priorityOf(children.get(a)), LocalTree.priorityOf(children.get(b))) : 0;
                return order != 0 ? order : LocalTree.compareKeys(a, b);
            }
        });
        if (limit > 0 && keys.size() > limit) {
            keys = new ArrayList<>(keys.subList(0, limit));
        }
        for (String key : keys) {
            nodes.put(key, children.get(key));
        }
        return keys;
    }
}
