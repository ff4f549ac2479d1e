/*
 * Keeps the poll row's views in step with its handler, BlockPoll and PollQuestionState using a bit
 * mask of dirty flags. Each setter, and each change notification from the observed state, sets a
 * bit and requests a rebind; executeBindings then takes the mask and updates only the views whose
 * inputs changed. The state drives the question text, which of the answer RadioGroup or the result
 * list is shown, and the answers placed in both. The block feeds the card's automation hint and
 * the included header binding, and the handler receives vote events through a reusable
 * OnCheckedChangeListenerImpl.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;

public class TimelineRowBlockPollBindingImpl extends TimelineRowBlockPollBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: the timeline_row_header layout is included inside the view
        // at index 1, and its binding is stored at index 5. No view is looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {5},
            new int[] {R.layout.timeline_row_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnCheckedChangeListenerImpl mHandlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener;
    // dirty flag
    private long mDirtyFlags = -1;

    public TimelineRowBlockPollBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Indices follow the mapBindings order: 0 is the CardView root, 1 the LinearLayout holding the
     * header, 2 the question TextView, 3 the RadioGroup, 4 the results LinearLayout and 5 the
     * header binding. The 1 passed to super is the single observable slot, used for the state.
     */
    private TimelineRowBlockPollBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[5];
        // Links the header binding to this one as its container, so the two are handled together.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowTimelineBlockPollRadioGroup.setTag(null);
        this.rowTimelineBlockPollResult.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Bits used: 0x1 state object, 0x2 handler, 0x4 block, 0x8 question, 0x10 active, 0x20 poll
     * answers, 0x40 full invalidate. Assigning 0x40 instead of OR-ing it in is enough, because
     * every mask tested in executeBindings contains 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included header keeps its own flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This also reports pending work in the header, since its flags are kept apart from
        // mDirtyFlags.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockPoll) variable);
        }
        else if (BR.state == variableId) {
            setState((nl.bririlio.android.livetimeline.models.states.PollQuestionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2; the vote listener is repointed at the new handler on the next
     * executeBindings.
     */
    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockPoll Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }
    public void setState(@Nullable nl.bririlio.android.livetimeline.models.states.PollQuestionState State) {
        // updateRegistration moves slot 0's observer from the previous state to this one, so later
        // property changes on it arrive in onFieldChange; a null state only drops the old
        // registration.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((nl.bririlio.android.livetimeline.models.states.PollQuestionState) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its own bit so only the views that depend on it rebind;
     * BR._all sets 0x1, which every state mask includes. For example, a change to active sets
     * 0x10, which matches 0x51 but not 0x49 or 0x61, so only the visibility bindings run.
     * Returning false for other properties requests no rebind.
     */
    private boolean onChangeState(nl.bririlio.android.livetimeline.models.states.PollQuestionState State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.question) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.active) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.pollAnswers) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String stateQuestion = null;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder handler = mHandler;
        java.util.ArrayList<nl.bririlio.android.livetimeline.models.states.PollResultState> statePollAnswers = null;
        boolean stateActive = false;
        nl.bririlio.android.livetimeline.models.blocks.BlockPoll block = mBlock;
        // answers are shown while the poll is active
        int stateActiveViewVISIBLEViewGONE = 0;
        // results are shown once the poll is no longer active
        int stateActiveViewGONEViewVISIBLE = 0;
        nl.bririlio.android.livetimeline.models.states.PollQuestionState state = mState;
        OnCheckedChangeListenerImpl handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // Mask 0x42 means the handler changed or there was a full invalidate. The cached listener
        // is reused and pointed at the current handler; with a null handler the local stays null,
        // and the RadioGroup's listener is then cleared below.
        if ((dirtyFlags & 0x42L) != 0 && handler != null) {
                handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener = mHandlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener;
                if (mHandlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    this.mHandlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener = handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener;
                }
                handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener = handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(handler);
        }
        // Mask 0x79 covers every state-related bit: 0x1, 0x8, 0x10, 0x20 and 0x40.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                // A null state counts as inactive, which hides the answers and shows the results.
                if (state != null) {
                    stateActive = state.isActive();
                }
                if(stateActive) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                stateActiveViewVISIBLEViewGONE = ((stateActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stateActiveViewGONEViewVISIBLE = ((stateActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Question and answers are read only when their own bit or the whole state changed.
            // Otherwise their locals stay null, but the view update that uses them below is
            // skipped as well.
            if ((dirtyFlags & 0x49L) != 0 && state != null) {
                stateQuestion = state.getQuestion();
            }
            if ((dirtyFlags & 0x61L) != 0 && state != null) {
                statePollAnswers = state.getPollAnswers();
            }
        }

        // Mask 0x44 means the block changed or there was a full invalidate; the header receives
        // the same block.
        if ((dirtyFlags & 0x44L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.mboundView11.setBlock(block);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.mboundView2, stateQuestion);
        }
        // Both containers are toggled together with opposite visibility values, so one is VISIBLE
        // exactly when the other is GONE. The RadioGroup also receives the active flag through
        // setPollAnswerState.
        if ((dirtyFlags & 0x51L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.animateVisibilty(this.rowTimelineBlockPollRadioGroup, stateActiveViewVISIBLEViewGONE);
            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.setPollAnswerState(this.rowTimelineBlockPollRadioGroup, stateActive);

            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.animateVisibilty(this.rowTimelineBlockPollResult, stateActiveViewGONEViewVISIBLE);
        }
        // The same answer list fills both the RadioGroup and the result layout, and a null list is
        // passed on as is.
        if ((dirtyFlags & 0x61L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.addPollAnswers(this.rowTimelineBlockPollRadioGroup, statePollAnswers);


            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.addPollResults(this.rowTimelineBlockPollResult, statePollAnswers);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null listener here clears any earlier one, so votes no longer reach a handler that
            // has been removed.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rowTimelineBlockPollRadioGroup, handlerOnVoteAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
        // Runs the header's pending bindings after this binding's own views are set.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder value;
        /**
         * Returns null for a null handler so the caller installs no listener; otherwise it returns
         * this same instance for reuse.
         */
        public OnCheckedChangeListenerImpl setValue(nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Forwards each checked change to the handler's onVote; executeBindings installs this
            // listener only after setValue has been given a non-null handler.
            value.onVote(group, checkedId);
        }
    }
}
