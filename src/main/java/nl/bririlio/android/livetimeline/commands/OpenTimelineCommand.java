package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;

/**
 * Opens the timeline of a section, e.g. from a block header or a slideshow slide.
 */
public class OpenTimelineCommand extends AbstractCommand {

    final private String name;
    final private String slug;
    final private String timelinePath;

    public OpenTimelineCommand(String name, String slug, String timelinePath, boolean isProtected) {
        super(isProtected);
        this.name = name;
        this.slug = slug;
        this.timelinePath = timelinePath;
    }

    /**
     * The component has no injector for this command, so the intent manager is taken from it here.
     */
    @Override
    public void run(Activity activity) {
        InjectHelper.getTimelineInjectComponent().provideIntentManager().openTimeline(activity, timelinePath, name, slug);
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public String getOriginator() {
        return "open-timeline";
    }
}
