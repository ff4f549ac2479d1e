package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): a view of a
 * piece of content, with what led to it, its position and its name.
 */
public abstract class ContentView extends Event {

    /**
     * How the content was viewed.
     */
    public enum ViewEventType {
        Appear,
        Click
    }

    private final ActionRef actionRef;
    private final String referrer;
    private final int position;
    private final ViewEventType viewEventType;
    private final String name;

    protected ContentView(ActionRef actionRef, String referrer, int position, ViewEventType viewEventType, String name) {
        this.actionRef = actionRef;
        this.referrer = referrer;
        this.position = position;
        this.viewEventType = viewEventType;
        this.name = name;
    }

    @Override
    protected String describeFields() {
        StringBuilder fields = new StringBuilder();
        fields.append("type=").append(viewEventType)
                .append(" actionRef=").append(actionRef)
                .append(" position=").append(position)
                .append(" name=\"").append(name == null ? "" : name).append('"');
        if (referrer != null) {
            fields.append(" referrer=").append(referrer);
        }
        return fields.toString();
    }
}
