package fi.fenravo.kit.sanomakit_analytics_base;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): what led to
 * a content view (a click, a notification, ...), carried by content view events.
 */
public class ActionRef {

    /**
     * The kit's predefined action references.
     */
    public enum StandardActionRef {
        Click,
        Notif
    }

    private final String name;

    private ActionRef(String name) {
        this.name = name;
    }

    public static ActionRef getInstance(StandardActionRef standardActionRef) {
        return new ActionRef(standardActionRef.name());
    }

    @Override
    public String toString() {
        return name;
    }
}
