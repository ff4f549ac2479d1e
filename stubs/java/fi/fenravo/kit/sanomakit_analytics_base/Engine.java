package fi.fenravo.kit.sanomakit_analytics_base;

import android.content.Context;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): the analytics
 * engine. It keeps the login set with {@link #setLogin(String, LoginType)} and the parameters an
 * event asks it to keep (a set-parameters event), and hands every event, together with the
 * current login and parameters, to the backends it initialised (or to the one backend named).
 */
public final class Engine {

    /**
     * The account systems a login id can come from.
     */
    public enum LoginType {
        LOGIN_TYPE_GIGYA
    }

    private static final Map<BackendType, Backend> backends = new EnumMap<>(BackendType.class);
    private static final Map<String, String> parameters = new LinkedHashMap<>();
    private static String loginId;
    private static LoginType loginType;

    private Engine() {
    }

    /**
     * Initialises the backend of the given type with its default configuration, once; later calls
     * return the same backend.
     *
     * @throws Backend.BackEndInitializationException when the backend cannot be created.
     */
    public static synchronized Backend initBackendFromDefaultConfig(Context context, BackendType backendType)
            throws Backend.BackEndInitializationException {
        if (context == null || backendType == null) {
            throw new Backend.BackEndInitializationException("A context and a backend type are needed to initialise a backend.");
        }
        Backend backend = backends.get(backendType);
        if (backend == null) {
            backend = backendType.create(context);
            backends.put(backendType, backend);
        }
        return backend;
    }

    /**
     * Sets the login sent along with every later event; a null or empty id means logged out.
     */
    public static synchronized void setLogin(String id, LoginType type) {
        loginId = id;
        loginType = type;
    }

    /**
     * Hands the event to every initialised backend.
     */
    public static void send(Event event) {
        List<Backend> targets;
        synchronized (Engine.class) {
            keepParameters(event);
            targets = new ArrayList<>(backends.values());
        }
        for (Backend backend : targets) {
            deliver(event, backend);
        }
    }

    /**
     * Hands the event to the given backend only; a null backend (one that failed to initialise)
     * receives nothing.
     */
    public static void sendEventToBackend(Event event, Backend backend) {
        synchronized (Engine.class) {
            keepParameters(event);
        }
        if (backend != null) {
            deliver(event, backend);
        }
    }

    private static void keepParameters(Event event) {
        parameters.putAll(event.getParametersToKeep());
    }

    private static void deliver(Event event, Backend backend) {
        String id;
        LoginType type;
        Map<String, String> snapshot;
        synchronized (Engine.class) {
            id = loginId;
            type = loginType;
            snapshot = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
        }
        backend.track(event, id, type, snapshot);
    }
}
