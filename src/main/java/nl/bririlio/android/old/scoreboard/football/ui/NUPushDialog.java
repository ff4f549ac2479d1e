package nl.bririlio.android.old.scoreboard.football.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Push opt-in dialog: asks whether breaking news notifications should be on. The choice goes to
 * the {@link PushSelectionListener}; backing out of the dialog goes to the cancel listener.
 */
public class NUPushDialog {

    /**
     * Receives the choice made in the dialog.
     */
    public interface PushSelectionListener {
        void toggledOn();

        void toggledOff();
    }

    private NUPushDialog() {
    }

    /**
     * Shows the dialog on the given activity.
     */
    public static AlertDialog show(Activity activity, final PushSelectionListener selectionListener, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setTitle("Pushberichten")
                .setMessage("Wil je een melding ontvangen bij belangrijk nieuws?")
                .setPositiveButton("Aan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        selectionListener.toggledOn();
                    }
                })
                .setNegativeButton("Uit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        selectionListener.toggledOff();
                    }
                })
                .setOnCancelListener(cancelListener)
                .show();
    }
}
