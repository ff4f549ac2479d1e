/*
 * Base activity that connects the push opt-in dialog, push tag toggling and the showcase cue. A
 * caller registers a tag type, a set of tags and a completion listener. A success callback then
 * reports to the listener once for each tag and drops it, so any later callback reports nothing.
 * Answering the dialog stores the breaking-news setting and then runs stepAfterPushDialog, which
 * subclasses may override. Cancelling the dialog clears the pending registration.
 */
package nl.bririlio.android.old.scoreboard.football.push;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import java.util.Set;

import nl.bririlio.android.old.scoreboard.football.activities.NUShowcaseActivity;
import nl.bririlio.android.old.scoreboard.football.managers.NUFilterPushManager;
import nl.bririlio.android.old.scoreboard.football.managers.NUSettingsManager;
import nl.bririlio.android.old.scoreboard.football.ui.NUPushDialog;

public abstract class SPNSActivity extends AppCompatActivity
        implements
        NUPushDialog.PushSelectionListener,
        SPNSInterface,
        DialogInterface.OnCancelListener {

    /**
     * The pending listener; null means no registration is waiting for a result.
     */
    private NUFilterPushManager.OnToggleFinishedListener finishedListener   = null;
    private String spnsTagType;
    private Set<String> spnsTags;
    /**
     * Starts false, so the first showCue call only sets it and a later call may open the showcase.
     */
    protected boolean shouldShowCue                     = false;

    @Override
    public void onSPNSReceivedSuccess() {
        // A null throwable tells each listener call that the toggle succeeded.
        handleToggle(null);
    }

    /**
     * Calls the listener once per tag with the same type and throwable, then clears it so a
     * repeated callback cannot report twice. spnsTags must be non-null while a listener is set;
     * setToggleFinishedListener sets the two together and onCancel clears them together.
     */
    private void handleToggle(Throwable throwable) {
        if (finishedListener != null) {
            for (String spnsTag : spnsTags) {
                finishedListener.onToggleFinished(spnsTagType, spnsTag, throwable);
            }

            finishedListener = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        spnsTagType = null;
        spnsTags = null;
        finishedListener = null;
    }

    @Override
    public void toggledOn() {
        // Toggles breaking push on only when the stored value is 0, then stores 1.
        if (NUSettingsManager.getBreaking() == 0) {
            toggleBreaking(true);
        }

        NUSettingsManager.setBreaking(1);
        stepAfterPushDialog();
    }

    @Override
    public void toggledOff() {
        // Toggles off only if a breaking value has been stored before, then stores 0.
        if (NUSettingsManager.isBreakingSet()) {
            toggleBreaking(false);
        }

        NUSettingsManager.setBreaking(0);
        stepAfterPushDialog();
    }

    protected void stepAfterPushDialog() {
        showCue();
    }

    public void showCue() {
        if (shouldShowCue) {
            // Cue type 0 is used both for the check and as the extra, so the showcase opens the
            // same cue that was checked.
            if (NUSettingsManager.shouldCueTypeShow(0)) {
                Intent intent = new Intent(this, NUShowcaseActivity.class);
                intent.putExtra("extra_cue_type", 0);
                startActivity(intent);
            }
        } else {
            shouldShowCue = true;
        }
    }

    @Override
    public void setToggleFinishedListener(String tagType, Set<String> tags, NUFilterPushManager.OnToggleFinishedListener listener) {
        // Replaces any earlier pending registration without reporting anything to it.
        finishedListener = listener;

        spnsTagType = tagType;
        spnsTags = tags;
    }

    private void toggleBreaking(boolean useNotification) {

    }
}
