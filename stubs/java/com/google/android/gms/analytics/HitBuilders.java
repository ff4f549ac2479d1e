package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders. Each builds the parameter map of one hit, keyed as
 * the measurement protocol names them: "&amp;t" the hit type, "&amp;ec"/"&amp;ea"/"&amp;el" an
 * event's category, action and label, "&amp;cdN" custom dimension N.
 */
public class HitBuilders {

    /**
     * The parameters common to every hit.
     */
    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> hit = new HashMap<>();

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        protected final T set(String paramName, String paramValue) {
            if (paramValue != null) {
                hit.put(paramName, paramValue);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    /**
     * An event hit.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    /**
     * A screen view hit; the screen name is the tracker's.
     */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
