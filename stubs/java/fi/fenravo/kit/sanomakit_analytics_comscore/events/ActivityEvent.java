package fi.fenravo.kit.sanomakit_analytics_comscore.events;

import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

/**
 * Stand-in for the maker's kit comScore analytics module (not served by any registry): an event
 * telling that an activity came to the foreground or left it.
 */
public class ActivityEvent extends Event {

    /**
     * The activity life-cycle moments that are tracked.
     */
    public enum ActivityEventType {
        Resume,
        Pause
    }

    private final ActivityEventType type;

    public ActivityEvent(ActivityEventType type) {
        this.type = type;
    }

    @Override
    protected String describeFields() {
        return "type=" + type;
    }
}
