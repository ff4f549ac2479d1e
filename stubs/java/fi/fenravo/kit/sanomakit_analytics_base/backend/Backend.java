package fi.fenravo.kit.sanomakit_analytics_base.backend;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import java.util.Map;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): an analytics
 * backend the engine hands events to. The analytics servers are not rebuilt; a backend writes
 * each event to the log in one readable line.
 */
public abstract class Backend {

    /**
     * Receives one event with the engine's current login and kept parameters.
     */
    public abstract void track(Event event, String loginId, Engine.LoginType loginType, Map<String, String> parameters);

    /**
     * One line for the log: the event, its custom parameters, the login and the kept parameters,
     * e.g. {@code OtherContentView type=Click actionRef=Click position=0 name="" custom={account-state=on}
     * login=abc (LOGIN_TYPE_GIGYA) parameters={}}.
     */
    protected static String formatLine(Event event, String loginId, Engine.LoginType loginType, Map<String, String> parameters) {
        StringBuilder line = new StringBuilder(event.describe());
        line.append(" login=");
        if (loginId == null || loginId.isEmpty()) {
            line.append("none");
        } else {
            line.append(loginId).append(" (").append(loginType).append(')');
        }
        line.append(" parameters=").append(parameters);
        return line.toString();
    }

    /**
     * Thrown when a backend cannot be initialised.
     */
    public static class BackEndInitializationException extends Exception {

        public BackEndInitializationException(String message) {
            super(message);
        }
    }
}
