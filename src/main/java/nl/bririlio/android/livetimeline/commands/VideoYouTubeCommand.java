/*
 * Runs as a command that passes its media id and the given Activity to the injected intent
 * manager's startVideoYouTube. The constructor fills intentManager through the shared timeline
 * component, so that component must be available before any instance is built.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

public class VideoYouTubeCommand extends AbstractCommand {

    final private String mediaId;
    @Inject
    IntentManagerInterface intentManager;

    public VideoYouTubeCommand(String mediaId, boolean enabled) {
        super(enabled);
        this.mediaId = mediaId;

        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.startVideoYouTube(activity, mediaId);
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public
    String getOriginator() {
        return "private-video";
    }
}
