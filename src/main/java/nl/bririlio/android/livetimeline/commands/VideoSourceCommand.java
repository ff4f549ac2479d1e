/*
 * Starts playback from the stored video URL through the intent manager. The caller supplies the
 * protected flag. The constructor injects the manager, so the component must be set in
 * InjectHelper before construction.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

/**
 * Plays a video from its source URL.
 */
public class VideoSourceCommand extends AbstractCommand {

    /**
     * Handed to startVideoUrl as is; it is not checked here.
     */
    final private String videoUrl;
    @Inject
    IntentManagerInterface intentManager;

    public VideoSourceCommand(String videoUrl, boolean isProtected) {
        super(isProtected);
        this.videoUrl = videoUrl;

        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.startVideoUrl(activity, videoUrl);
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public String getOriginator() {
        // The same value as VideoEmbedCommand, so the two video command kinds share one
        // originator.
        return "private-video";
    }
}
