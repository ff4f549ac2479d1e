package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): a view of
 * content that is neither an article nor a section, e.g. a tap described by custom parameters.
 */
public class OtherContentView extends ContentView {

    private final String contentId;
    private final String contentType;

    public OtherContentView(String contentId, String contentType, ActionRef actionRef, String referrer,
                            int position, ViewEventType viewEventType, String name) {
        super(actionRef, referrer, position, viewEventType, name);
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    protected String describeFields() {
        StringBuilder fields = new StringBuilder(super.describeFields());
        if (contentId != null) {
            fields.append(" contentId=").append(contentId);
        }
        if (contentType != null) {
            fields.append(" contentType=").append(contentType);
        }
        return fields.toString();
    }
}
