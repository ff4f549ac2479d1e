package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): a view of a
 * section (a page), named by its path.
 */
public class SectionView extends ContentView {

    private final String sectionId;
    private final boolean lazyLoad;

    public SectionView(String sectionId, ActionRef actionRef, String referrer, boolean lazyLoad,
                       int position, ViewEventType viewEventType, String name) {
        super(actionRef, referrer, position, viewEventType, name);
        this.sectionId = sectionId;
        this.lazyLoad = lazyLoad;
    }

    @Override
    protected String describeFields() {
        StringBuilder fields = new StringBuilder(super.describeFields());
        if (sectionId != null) {
            fields.append(" sectionId=").append(sectionId);
        }
        fields.append(" lazyLoad=").append(lazyLoad);
        return fields.toString();
    }
}
