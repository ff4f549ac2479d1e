package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine of the Firebase Realtime Database stand-in: one JSON tree in memory, read from the
 * file named by the system property {@code standin.database.file} (default
 * {@code stubs/data/firebase-database.json}; a missing file is an empty tree). A daemon thread
 * polls the file every 500 ms and, when it changed, reads it again; the differences reach the
 * child listeners of online databases as child events. Writes through
 * {@link DatabaseReference#setValue(Object)} change the tree the same way.
 * <p>
 * The tree is never changed in place: objects are maps, arrays are maps with index keys, leaves
 * are Long, Double, String or Boolean, and a change builds new maps along its path. All tree
 * changes and all events happen on the main looper.
 */
final class LocalTree {

    static final String PRIORITY = ".priority";

    private static final String TAG = "FirebaseDatabase";
    private static final long POLL_MILLIS = 500;

    private static LocalTree instance;

    /**
     * Set by {@link FirebaseDatabase#setLogLevel(Logger.Level)}: DEBUG logs every event.
     */
    static volatile boolean debugLog;

    private final File file;
    private Object root;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private LocalTree(File file) {
        this.file = file;
        this.root = read(file);
    }

    static synchronized LocalTree get() {
        if (instance == null) {
            String name = System.getProperty("standin.database.file", "stubs/data/firebase-database.json");
            instance = new LocalTree(new File(name));
            instance.startWatcher();
        }
        return instance;
    }

    // ---------------------------------------------------------------------------------------------
    // Listeners
    // ---------------------------------------------------------------------------------------------

    void add(Query query, ChildEventListener listener) {
        final Registration registration = new Registration(query, listener);
        registrations.add(registration);
        // The first events come after the listener is attached, from the main looper.
        post(new Runnable() {
            @Override
            public void run() {
                if (registration.query.database.isOnline()) {
                    sync(registration);
                }
            }
        });
    }

    void remove(Query query, ChildEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && registration.query.sameAs(query)) {
                registration.removed = true;
                registrations.remove(registration);
            }
        }
    }

    /**
     * Brings the listeners of a database that went online up to date.
     */
    void resync(final FirebaseDatabase database) {
        post(new Runnable() {
            @Override
            public void run() {
                for (Registration registration : registrations) {
                    if (registration.query.database == database) {
                        sync(registration);
                    }
                }
            }
        });
    }

    /**
     * A local write: the writing database's listeners see it, online or not; those of other
     * databases as for a change from the server.
     */
    void set(final FirebaseDatabase writer, final List<String> path, Object value) {
        final Object node = fromJava(value);
        post(new Runnable() {
            @Override
            public void run() {
                root = with(root, path, 0, node);
                for (Registration registration : registrations) {
                    if (registration.query.database == writer || registration.query.database.isOnline()) {
                        sync(registration);
                    }
                }
            }
        });
    }

    /**
     * A change from "the server" (the file): only online databases hear of it now, the others
     * when they go online.
     */
    private void replaceRoot(final Object newRoot) {
        post(new Runnable() {
            @Override
            public void run() {
                root = newRoot;
                for (Registration registration : registrations) {
                    if (registration.query.database.isOnline()) {
                        sync(registration);
                    }
                }
            }
        });
    }

    /**
     * Compares what the listener has been shown with the query's children now and raises the
     * events between them: removed, then added, moved and changed, each with the key of the child
     * before it in the new order.
     */
    private void sync(Registration registration) {
        if (registration.removed) {
            return;
        }
        Map<String, Object> nodes = new HashMap<>();
        List<String> keys = registration.query.window(nodeAt(registration.query.path), nodes);
        List<String> oldKeys = registration.shownKeys;
        Map<String, Object> oldNodes = registration.shownNodes;
        registration.shownKeys = keys;
        registration.shownNodes = nodes;
        ChildEventListener listener = registration.listener;

        for (String key : oldKeys) {
            if (!nodes.containsKey(key)) {
                log("removed", key, null);
                listener.onChildRemoved(new DataSnapshot(key, oldNodes.get(key)));
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (!oldNodes.containsKey(key)) {
                String previous = i > 0 ? keys.get(i - 1) : null;
                log("added", key, previous);
                listener.onChildAdded(new DataSnapshot(key, nodes.get(key)), previous);
            }
        }
        List<String> oldCommon = new ArrayList<>();
        for (String key : oldKeys) {
            if (nodes.containsKey(key)) {
                oldCommon.add(key);
            }
        }
        List<String> newCommon = new ArrayList<>();
        for (String key : keys) {
            if (oldNodes.containsKey(key)) {
                newCommon.add(key);
            }
        }
        // A child moved when its sort value changed and so did its place among the children that
        // were there before and after.
        for (int i = 0; i < newCommon.size(); i++) {
            String key = newCommon.get(i);
            int oldIndex = oldCommon.indexOf(key);
            String newBefore = i > 0 ? newCommon.get(i - 1) : null;
            String oldBefore = oldIndex > 0 ? oldCommon.get(oldIndex - 1) : null;
            boolean sortValueChanged = registration.query.byPriority
                    && !Objects.equals(priorityOf(oldNodes.get(key)), priorityOf(nodes.get(key)));
            if (sortValueChanged && !Objects.equals(newBefore, oldBefore)) {
                String previous = previousKey(keys, key);
                log("moved", key, previous);
                listener.onChildMoved(new DataSnapshot(key, nodes.get(key)), previous);
            }
        }
        for (String key : newCommon) {
            if (!Objects.equals(withoutPriority(oldNodes.get(key)), withoutPriority(nodes.get(key)))) {
                String previous = previousKey(keys, key);
                log("changed", key, previous);
                listener.onChildChanged(new DataSnapshot(key, nodes.get(key)), previous);
            }
        }
    }

    private static String previousKey(List<String> keys, String key) {
        int index = keys.indexOf(key);
        return index > 0 ? keys.get(index - 1) : null;
    }

    private void log(String event, String key, String previous) {
        if (debugLog) {
            Log.d(TAG, "child " + event + ": " + key + " (previous " + previous + ")");
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---------------------------------------------------------------------------------------------
    // Tree
    // ---------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /**
     * A copy of parent with node put at path (removed when node is null). Maps left empty go.
     */
    @SuppressWarnings("unchecked")
    private static Object with(Object parent, List<String> path, int depth, Object node) {
        if (depth == path.size()) {
            return node;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (parent instanceof Map) {
            map.putAll((Map<String, Object>) parent);
        }
        String key = path.get(depth);
        Object child = with(map.get(key), path, depth + 1, node);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static Object priorityOf(Object node) {
        return node instanceof Map ? ((Map<String, Object>) node).get(PRIORITY) : null;
    }

    @SuppressWarnings("unchecked")
    private static Object withoutPriority(Object node) {
        if (!(node instanceof Map) || !((Map<String, Object>) node).containsKey(PRIORITY)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>((Map<String, Object>) node);
        map.remove(PRIORITY);
        return map;
    }

    /**
     * The path of a database URL, e.g. https://host/timelines/main gives [timelines, main].
     */
    static List<String> pathOf(String url) {
        List<String> path = new ArrayList<>();
        String rawPath = URI.create(url).getPath();
        if (rawPath != null) {
            for (String part : rawPath.split("/")) {
                if (!part.isEmpty()) {
                    path.add(part);
                }
            }
        }
        return Collections.unmodifiableList(path);
    }

    /**
     * The index a key stands for (0, 1, 2 ... without leading zeros), or -1.
     */
    static int indexOf(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(key);
    }

    /**
     * Keys that are indexes come first, by number; the others follow as strings.
     */
    static int compareKeys(String a, String b) {
        int indexA = indexOf(a);
        int indexB = indexOf(b);
        if (indexA >= 0 && indexB >= 0) {
            return Integer.compare(indexA, indexB);
        }
        if (indexA >= 0 || indexB >= 0) {
            return indexA >= 0 ? -1 : 1;
        }
        return a.compareTo(b);
    }

    /**
     * No priority first, then numbers from low to high, then strings.
     */
    static int comparePriorities(Object a, Object b) {
        int rankA = a == null ? 0 : a instanceof Number ? 1 : 2;
        int rankB = b == null ? 0 : b instanceof Number ? 1 : 2;
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (rankA == 1) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return rankA == 2 ? a.toString().compareTo(b.toString()) : 0;
    }

    // ---------------------------------------------------------------------------------------------
    // File and values
    // ---------------------------------------------------------------------------------------------

    private void startWatcher() {
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                long stamp = stampOf(file);
                while (true) {
                    try {
                        Thread.sleep(POLL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    long now = stampOf(file);
                    if (now != stamp) {
                        stamp = now;
                        try {
                            replaceRoot(parse(file));
                        } catch (Exception e) {
                            // A file that does not parse (e.g. half saved) leaves the tree as it is.
                            Log.w(TAG, "cannot read " + file + ": " + e);
                        }
                    }
                }
            }
        }, "database-file-watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    private static long stampOf(File file) {
        return file.exists() ? file.lastModified() * 31 + file.length() : 0;
    }

    private static Object read(File file) {
        try {
            return parse(file);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + file + ": " + e);
            return null;
        }
    }

    /**
     * The tree in the file; null (an empty tree) when there is no file.
     */
    private static Object parse(File file) throws Exception {
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return fromJson(new JsonParser().parse(reader));
        }
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            return primitive.isNumber() ? number(new BigDecimal(primitive.getAsString())) : primitive.getAsString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                putChild(map, String.valueOf(i), fromJson(element.getAsJsonArray().get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                putChild(map, entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * Values written by the app or a test: maps, lists, numbers, strings and booleans.
     */
    @SuppressWarnings("unchecked")
    private static Object fromJava(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number(new BigDecimal(value.toString()));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                putChild(map, entry.getKey(), fromJava(entry.getValue()));
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(map, String.valueOf(i), fromJava(list.get(i)));
            }
        } else {
            throw new IllegalArgumentException("cannot store a " + value.getClass().getName());
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child != null) {
            map.put(key, child);
        }
    }

    /**
     * Whole numbers are Long, others Double.
     */
    private static Object number(BigDecimal number) {
        try {
            return number.longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }

    /**
     * One child listener on one query, with what it has been shown so far.
     */
    private static final class Registration {
        final Query query;
        final ChildEventListener listener;
        volatile boolean removed;
        List<String> shownKeys = Collections.emptyList();
        Map<String, Object> shownNodes = Collections.emptyMap();

        Registration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
