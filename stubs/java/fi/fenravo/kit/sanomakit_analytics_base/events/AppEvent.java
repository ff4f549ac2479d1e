package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): an event of
 * the app's life cycle, such as its launch.
 */
public class AppEvent extends Event {

    /**
     * The kinds of app events.
     */
    public enum AppEventType {
        Launch
    }

    private final AppEventType type;

    public AppEvent(AppEventType type) {
        this.type = type;
    }

    @Override
    protected String describeFields() {
        return "type=" + type;
    }
}
