package nl.bririlio.android.old.scoreboard.football.ui;

/**
 * Push opt-in dialog: asks whether breaking news notifications should be on. The choice goes to
 * the {@link PushSelectionListener}.
 */
public class NUPushDialog {

    /**
     * Receives the choice made in the dialog.
     */
    public interface PushSelectionListener {
        void toggledOn();

        void toggledOff();
    }
}
