package nl.bririlio.android.livetimeline.dagger;

/**
 * Static holder of the component the timeline classes inject themselves through. The hosting app
 * sets it once at start, before any timeline class is built.
 */
public class InjectHelper {
    private static TimelineInjectComponent timelineInjectComponent;

    public static void setTimelineInjectComponent(TimelineInjectComponent timelineInjectComponent) {
        InjectHelper.timelineInjectComponent = timelineInjectComponent;
    }

    /**
     * Returns null until setTimelineInjectComponent has been called.
     */
    public static TimelineInjectComponent getTimelineInjectComponent() {
        return InjectHelper.timelineInjectComponent;
    }
}
