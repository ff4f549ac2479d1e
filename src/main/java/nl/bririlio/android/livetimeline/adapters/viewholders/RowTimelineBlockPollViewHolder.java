/*
 * Binds one poll block to a timeline row, shows either the answer buttons or the results, and
 * sends the user's vote. setDataBinding creates the PollQuestionState that the layout binding
 * reads. setData then fills that object either from the block or from the state PollVoteManager
 * stored for the poll key, and updatePollState sets its active flag. The static binding adapters
 * build the radio buttons and result rows from the answer list, size each result bar and fade
 * views in and out. onVote disables the buttons and runs the vote call on a background pool. On
 * success it writes the result into the stored state and the bound state; on failure it re-enables
 * the buttons and shows a toast.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.api.services.models.PollVoteSubmit;
import nl.bririlio.android.livetimeline.api.tasks.PollVoteCallable;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockPollBinding;
import nl.bririlio.android.livetimeline.managers.PollVoteManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockPoll;
import nl.bririlio.android.livetimeline.models.blocks.BlockPollAnswer;
import nl.bririlio.android.livetimeline.models.states.PollQuestionState;
import nl.bririlio.android.livetimeline.models.states.PollResultState;

public class RowTimelineBlockPollViewHolder extends RowTimelineBlockBaseViewHolder {

    /**
     * Made once per holder in the constructor and reused on every rebind; answers whether a poll
     * key has a recorded vote and reads or writes the state stored under that key.
     */
    private final PollVoteManager voteManager;

    /**
     * Filled by the inject call in the constructor through
     * RowTimelineBlockPollViewHolder_MembersInjector; onVote uses it.
     */
    @Inject
    AnalyticsManagerInterface analyticsManager;

    /**
     * Answer list shown before a vote; setData shows either this or resultView and hides the
     * other.
     */
    private final View radioGroup;
    private final View resultView;
    private BlockPoll pollBlock;
    /**
     * One object bound to the layout for the holder's lifetime: setData and onVote change it in
     * place through setters and update() and never replace it, so the binding keeps the same
     * instance.
     */
    private PollQuestionState pollQuestionState;
    /**
     * Created on the first error by makeToast and then reused, so repeated errors show the same
     * Toast.
     */
    private Toast errorToast;

    public RowTimelineBlockPollViewHolder(final View parent) {
        super(parent);
        // Must come first so analyticsManager is set before any handler can run.
        InjectHelper.getTimelineInjectComponent().inject(this);

        radioGroup = parent.findViewById(R.id.row_timeline_block_poll_radio_group);
        resultView = parent.findViewById(R.id.row_timeline_block_poll_result);
        voteManager = new PollVoteManager();
    }

    /**
     * Preconditions: setDataBinding must already have run with a poll binding, because
     * pollQuestionState is only created there, and block must be a BlockPoll or the cast throws
     * ClassCastException. There are three outcomes. With no vote recorded, the answers are shown
     * and the block is copied in. With a vote and isGivenStateNewer true, the block is copied in
     * and then stored. With a vote and isGivenStateNewer false, the stored state is copied in and
     * the block's values are ignored.
     */
    @Override
    public void setData(final Block block) {
        super.setData(block);

        pollBlock = (BlockPoll) block;

        boolean useBlock = true;
        // Set when the block is newer than the stored vote: its values replace the stored state
        // once they are copied in.
        boolean storeBlock = false;

        Context context = itemView.getContext();

        // Setup initial booleans
        if (voteManager.hasVoted(context, pollBlock.getKey())) {
            // If user has already voted
            radioGroup.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            // Alpha is reset to full because the same views are reused across binds and an earlier
            // fade can leave them lower.
            resultView.setAlpha(1.0f);

            // Compare poll local/remote status
            PollQuestionState localState = voteManager.getPollState(context, pollBlock.getKey());

            // The block's updatedAt is compared against the stored state; only a true result lets
            // the block overwrite what was saved after voting.
            if (localState.isGivenStateNewer(pollBlock.getUpdatedAt())) {
                storeBlock = true;
            } else {
                // Use local state instead
                pollQuestionState.update(localState);
                useBlock = false;
            }
        } else {
            radioGroup.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            radioGroup.setAlpha(1.0f);
        }

        if (useBlock) {
            // Update UI elements
            pollQuestionState.setKey(pollBlock.getKey());
            pollQuestionState.setQuestion(pollBlock.getQuestion());
            pollQuestionState.setVotes(pollBlock.getVotes());
            pollQuestionState.setUpdatedAt(pollBlock.getUpdatedAt());

            // Map result states
            ArrayList<PollResultState> resultStates = new ArrayList<>();
            // Answers become PollResultState objects in list order, so position i here matches the
            // radio button with id i made in addPollAnswers.
            for (BlockPollAnswer blockAnswer : pollBlock.getPollAnswers()) {
                PollResultState state = new PollResultState();
                state.setAnswerId(blockAnswer.getAnswerId());
                state.setLabel(blockAnswer.getLabel());
                state.setResultLabel(blockAnswer.getResultLabel());
                state.setResultValue(blockAnswer.getResultValue());

                resultStates.add(state);
            }
            // The whole answer list is replaced, so answers from a previously bound poll do not
            // remain.
            pollQuestionState.setPollAnswers(resultStates);
        }

        // Runs after the key is filled in, because updatePollState looks up the vote by
        // pollQuestionState's key.
        updatePollState();

        // Stored last, so the saved copy already holds the block's values.
        if (storeBlock) {
            voteManager.insertUpdatePollState(context, pollQuestionState);
        }
    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        super.setDataBinding(dataBinding);

        // Any other binding type leaves pollQuestionState unset, and a later setData would then
        // fail on null.
        if (dataBinding instanceof TimelineRowBlockPollBinding) {
            ((TimelineRowBlockPollBinding) dataBinding).setHandler(this);
            pollQuestionState = new PollQuestionState();
            ((TimelineRowBlockPollBinding) dataBinding).setState(pollQuestionState);
        }
    }

    /**
     * The row is active only when the block is active and no vote is recorded for the key. For
     * example, an active poll already voted on gives false, and an inactive poll gives false
     * whether or not a vote exists.
     */
    private void updatePollState() {
        // Without a context the vote lookup cannot run, so the active flag keeps its previous
        // value.
        if ((itemView == null) || (itemView.getContext() == null)) {
            return;
        }

        Context context = itemView.getContext();
        boolean state = pollBlock.isActive();

        if (state) {
            state = !voteManager.hasVoted(context, pollQuestionState.getKey());
        }

        setPollQuestionState(state);
    }

    private void setPollQuestionState(boolean state) {
        pollQuestionState.setActive(state);
    }

    /**
     * Rebuilds the answer buttons from scratch whenever the bound list changes; a null group or
     * list does nothing.
     */
    @BindingAdapter("pollAnswers")
    public static void addPollAnswers(final RadioGroup radioGroup, final ArrayList<PollResultState> results) {
        if ((radioGroup == null) || (results == null)) {
            return;
        }

        Context context = radioGroup.getContext();
        // Cleared first so a reused row does not keep buttons from the previous poll.
        radioGroup.removeAllViews();

        int index = 0;
        for (PollResultState result : results) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(context, null, R.attr.timelineBlockPollAnswerRadioButton);
            // The id is the list position, so the third answer gets id 2, and onVote(group, 2)
            // reads getPollAnswers().get(2).
            radioButton.setId(index++);
            radioButton.setText(result.getLabel());
            radioGroup.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Unchecks every radio button but does not change whether it is enabled; children that are not
     * radio buttons are skipped.
     */
    public static void resetPollAnswerState(final RadioGroup radioGroup) {
        if (radioGroup == null) {
            return;
        }

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof AppCompatRadioButton) {
                ((AppCompatRadioButton) view).setChecked(false);
            }
        }
    }

    /**
     * Enables or disables every radio button at once; false after a vote or while one is being
     * sent, true after a failed vote.
     */
    @BindingAdapter("pollAnswerState")
    public static void setPollAnswerState(final RadioGroup radioGroup, boolean state) {
        if (radioGroup == null) {
            return;
        }

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof AppCompatRadioButton) {
                ((AppCompatRadioButton) view).setEnabled(state);
            }
        }
    }

    /**
     * Inflates one result row per answer and binds it through its state variable; the layout is
     * emptied first so rebinding does not duplicate rows.
     */
    @BindingAdapter("pollResults")
    public static void addPollResults(final LinearLayout parent, final ArrayList<PollResultState> results) {
        if ((parent == null) || (results == null)) {
            return;
        }

        parent.removeAllViews();

        ViewDataBinding pollResult;

        for (PollResultState state : results) {
            pollResult = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.timeline_block_poll_result, parent, false);
            pollResult.setVariable(BR.state, state);
            parent.addView(pollResult.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binding adapter that updates progressbar size.
     *
     * @param progress View to update.
     * @param percent  New size of the progressbar
     */
    @BindingAdapter("progressBarSize")
    public static void setProgressBarSize(final View progress, final int percent) {
        // Important: we use the layout width of the parent, not the view width, to calculate the best width to apply.

        final View parent = (View) progress.getParent();

        // There are three paths. A parent that is already measured is resized at once. On API 16 a
        // one-shot global layout listener is used. Otherwise a layout change listener stays
        // attached and resizes the bar on every later layout of the parent, so the bar follows
        // width changes.
        if (parent.getWidth() > 0) {
            resizeProgressBar(parent, percent, progress);
        } else if (Build.VERSION.SDK_INT == 16) {
            // Resize once after the first layout pass, then stop listening.
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The parent is read again when the callback runs, not taken from the captured
                    // variable.
                    View layoutParent = (View) progress.getParent();
                    resizeProgressBar(layoutParent, percent, progress);

                    layoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            parent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                           int oldBottom) {
                    resizeProgressBar(view, percent, progress);
                }
            });
        }
    }

    /**
     * Posted to the progress view so the width is read and applied after the current UI work
     * finishes. Integer maths truncates toward zero.
     */
    private static void resizeProgressBar(final View parent, final int percent, final View progress) {
        progress.post(new Runnable() {
            @Override
            public void run() {
                int maxWidth = parent.getResources().getDimensionPixelSize(R.dimen.poll_result_value_width);

                // A fixed-width column is reserved for the value label. For example, a 1000 px
                // parent with a 200 px reserve at 40 percent gives 800 * 40 / 100 = 320 px; 0
                // percent gives 0 and 100 percent gives the full 800.
                int width = (parent.getWidth() - maxWidth) * percent / 100;

                // Set only when the width changes: new layout params request another layout.
                ViewGroup.LayoutParams layoutParams = progress.getLayoutParams();
                if (layoutParams.width != width) {
                    layoutParams.width = width;
                    progress.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Animate a view from GONE to VISIBLE and reverse.
     *
     * @param view            The view to animate
     * @param targetVisibilty The new visibilty of the view.
     */
    @BindingAdapter("animateVisibility")
    public static void animateVisibilty(final View view, final int targetVisibilty) {
        if (view.getVisibility() == targetVisibilty) {
            // Already in the target visibility, nothing to animate.
            return;
        }

        // The int 1 or 0 is widened to a float alpha of 1.0 or 0.0.
        int alpha = targetVisibilty == View.VISIBLE ? 1 : 0;
        view.setAlpha(targetVisibilty == View.VISIBLE ? 0 : 1);
        if (targetVisibilty == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // The start alpha is forced to the opposite end so the fade always covers the full range.
        // A view being shown is made visible before the 200 ms fade; otherwise the new visibility
        // is applied when the fade ends.
        view.animate().alpha(alpha).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(targetVisibilty);
            }
        });
    }

    /**
     * Handles "on click" actions for the poll answers.
     *
     * @param radioGroup View to update.
     * @param index      Id of the selected radio button
     */
    @SuppressWarnings("ConstantConditions")
    public void onVote(final RadioGroup radioGroup, int index) {
        // Votes are only handled when this holder is bound to a poll layout.
        if (!(getDataBinding() instanceof TimelineRowBlockPollBinding)) {
            return;
        }

        // index is the checked radio button id, which addPollAnswers set to the list position; an
        // id outside the list throws IndexOutOfBoundsException.
        PollResultState pollAnswer = pollQuestionState.getPollAnswers().get(index);
        PollVoteManager voteManager = new PollVoteManager();

        // Buttons are disabled before anything is sent so a second tap cannot submit again. If a
        // vote is already recorded, they stay disabled and no request is made.
        setPollAnswerState(radioGroup, false);

        if (!voteManager.hasVoted(radioGroup.getContext(), pollQuestionState.getKey())) {
            // Send vote to API
            analyticsManager.trackPollVote(pollQuestionState.getKey());

            // Tasks.call runs the vote on AsyncTask's shared pool. Listeners added without an
            // executor run on the main thread, so they can update views.
            final Task<PollQuestionState> task = Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR,
                    new PollVoteCallable(radioGroup.getContext(), pollQuestionState.getKey(), new PollVoteSubmit(pollAnswer.getAnswerId())));

            task.addOnCompleteListener(new OnCompleteListener<PollQuestionState>() {
                @Override
                public void onComplete(@NonNull final Task<PollQuestionState> task) {
                    // Only the success path is handled here; a task that failed carries an
                    // exception and goes to the failure listener.
                    if (task.getException() == null) {
                        PollQuestionState result = task.getResult();
                        if (result != null) {
                            // The key comes from the bound state so the result is stored under the
                            // same key that hasVoted checks, and the poll is marked inactive
                            // because the user has now voted.
                            result.setKey(pollQuestionState.getKey());
                            result.setActive(false);

                            voteManager.insertUpdatePollState(radioGroup.getContext(), result);

                            // Only the answers and the active flag are copied into the bound
                            // state; question, vote count and updatedAt keep their current values.
                            pollQuestionState.setPollAnswers(result.getPollAnswers());
                            pollQuestionState.setActive(result.isActive());
                        } else {
                            // A successful task with a null result counts as a failed vote.
                            showPollVoteError(radioGroup);
                        }
                    }
                    // The onFailureListener will handle exceptions for us
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull final Exception exception) {
                    showPollVoteError(radioGroup);
                }
            });
        }
    }

    /**
     * Lazily builds the single error toast from the radio group's context.
     */
    private Toast makeToast(RadioGroup radioGroup) {
        if (errorToast == null) {
            errorToast = Toast.makeText(radioGroup.getContext(), R.string.timeline_block_poll_vote_error, Toast.LENGTH_SHORT);
        }

        return errorToast;
    }

    /**
     * Unchecks the answers and enables them again so the user can retry, then shows the error
     * toast.
     */
    private void showPollVoteError(RadioGroup radioGroup) {
        resetPollAnswerState(radioGroup);
        setPollAnswerState(radioGroup, true);
        makeToast(radioGroup).show();
    }
}
