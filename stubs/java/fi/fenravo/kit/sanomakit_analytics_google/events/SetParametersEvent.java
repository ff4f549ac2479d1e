package fi.fenravo.kit.sanomakit_analytics_google.events;

import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's kit Google Analytics module (not served by any registry): an event that
 * sets parameters (e.g. custom dimensions) which the engine keeps and sends along with every later
 * event.
 */
public class SetParametersEvent extends Event {

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    @Override
    public Map<String, String> getParametersToKeep() {
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    protected String describeFields() {
        return "set=" + parameters;
    }
}
