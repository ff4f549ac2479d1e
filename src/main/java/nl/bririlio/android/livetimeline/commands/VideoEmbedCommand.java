/*
 * Starts playback of a video from the embed code it stores, through the intent manager. The
 * protected flag comes from the caller, not from a block. The manager is injected in the
 * constructor, so InjectHelper's component must be set before one is built.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

/**
 * Plays a video given by its embed code.
 */
public class VideoEmbedCommand extends AbstractCommand {

    /**
     * Passed on unchanged; nothing here checks its value.
     */
    final private String embedCode;
    @Inject
    IntentManagerInterface intentManager;

    public VideoEmbedCommand(String embedCode, boolean isProtected) {
        super(isProtected);
        this.embedCode = embedCode;

        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.startVideoEmbed(activity, embedCode);
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public String getOriginator() {
        // The same originator as VideoSourceCommand, so both video commands report alike.
        return "private-video";
    }
}
