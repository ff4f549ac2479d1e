package fi.fenravo.kit.sanomakit_analytics_base.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): the common
 * supertype of the analytics events, holding their custom parameters.
 */
public abstract class Event {

    private final Map<String, String> customParameters = new LinkedHashMap<>();

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    /**
     * Parameters the engine keeps and sends along with every later event; none by default.
     */
    public Map<String, String> getParametersToKeep() {
        return Collections.emptyMap();
    }

    /**
     * The event's own fields for the log line, e.g. {@code type=Launch}.
     */
    protected abstract String describeFields();

    /**
     * One readable line: the event's kind, its fields and its custom parameters.
     */
    public String describe() {
        StringBuilder line = new StringBuilder(getClass().getSimpleName());
        String fields = describeFields();
        if (!fields.isEmpty()) {
            line.append(' ').append(fields);
        }
        if (!customParameters.isEmpty()) {
            line.append(" custom=").append(customParameters);
        }
        return line.toString();
    }
}
