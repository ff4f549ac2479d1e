package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

/**
 * An action a timeline row posts on the EventBus, run by the CommandHandler of the fragment that
 * shows the row. Before running it the handler asks the permission the command needs and, for a
 * protected command, a login.
 */
public abstract class AbstractCommand {

    private final boolean isProtected;

    /**
     * @param isProtected true when the user must be logged in before the command runs.
     */
    public AbstractCommand(boolean isProtected) {
        this.isProtected = isProtected;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public abstract void run(Activity activity);

    /**
     * The permission request code the command needs, or -1 for none.
     */
    public abstract int getPermissions();

    /**
     * Short name of what the command does, for logging.
     */
    public abstract String getOriginator();
}
