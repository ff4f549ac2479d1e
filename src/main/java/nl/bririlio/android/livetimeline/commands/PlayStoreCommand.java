/*
 * Command holding a package name. When the command handler runs it, it passes that name and the
 * activity to the injected intent manager; the caller's flag decides whether a login comes first.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

/**
 * Opens an app's page in the store, e.g. this app's own page so the user can update it.
 */
public class PlayStoreCommand extends AbstractCommand {

    final private String packageName;
    @Inject
    IntentManagerInterface intentManager;

    public PlayStoreCommand(String packageName, boolean isProtected) {
        super(isProtected);
        this.packageName = packageName;

        // Fills intentManager; the timeline component must be set up before the command is
        // created.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        intentManager.openPlayStore(activity, packageName);
    }

    @Override
    public int getPermissions() {
        // -1: no permission is asked for first.
        return -1;
    }

    @Override
    public String getOriginator() {
        return "open-playstore";
    }
}
