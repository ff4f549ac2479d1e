/*
 * Command with no data of its own. run only passes the activity to the injected intent manager,
 * and the caller's flag decides whether the handler asks for a login first.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

/**
 * Opens the full scoreboard.
 */
public class ScoreboardCommand extends AbstractCommand {

    @Inject
    IntentManagerInterface intentManager;

    public ScoreboardCommand(boolean isProtected) {
        super(isProtected);

        // Injecting in the constructor sets the field before the handler can call run.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.openScoreboard(activity);
    }

    @Override
    public int getPermissions() {
        // -1, so no permission is requested.
        return -1;
    }

    @Override
    public String getOriginator() {
        return "open-scoreboard";
    }
}
