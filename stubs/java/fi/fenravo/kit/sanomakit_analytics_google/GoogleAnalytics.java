package fi.fenravo.kit.sanomakit_analytics_google;

/**
 * Stand-in for the maker's kit Google Analytics module (not served by any registry). Only the
 * names of the event fields are used by the app: they key the custom parameters of events that
 * carry a Google Analytics style category, action, label and value.
 */
public final class GoogleAnalytics {

    /**
     * The fields of a Google Analytics event; {@link #toString()} gives the parameter key.
     */
    public enum EventLabel {
        CATEGORY("category"),
        ACTION("action"),
        LABEL("label"),
        VALUE("value");

        private final String key;

        EventLabel(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    private GoogleAnalytics() {
    }
}
