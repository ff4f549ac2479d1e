/*
 * Command that asks the injected intent manager to start the block's video, once the handler lets
 * it run. It needs no permission and needs a login only when the block is protected.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;

/**
 * Plays a video block's video in the JW Player.
 */
public class JWCommand extends AbstractCommand {

    final private Video video;
    @Inject
    IntentManagerInterface intentManager;

    public JWCommand(BlockVideo block) {
        super(block.isProtected());
        // The video is taken at construction, so run uses the video the block held then.
        this.video = block.getVideo();

        // The timeline inject component must be available when the command is built, or injection
        // cannot run.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.startVideoJW(activity, video);
    }

    @Override
    public int getPermissions() {
        // -1, for no permission, so the handler skips the permission step.
        return -1;
    }

    @Override
    public String getOriginator() {
        return "private-video";
    }
}
