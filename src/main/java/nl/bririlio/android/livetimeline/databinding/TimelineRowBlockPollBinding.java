/*
 * Binds the timeline_row_block_poll row layout. It exposes the poll's RadioGroup and its result
 * LinearLayout, and holds three bindable values: the view holder acting as handler, the
 * PollQuestionState and the BlockPoll. Subclasses implement the three setters; the getters only
 * return the stored fields. The static inflate and bind methods create or attach an instance
 * through DataBindingUtil, using its default DataBindingComponent when none is given.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockPoll;
import nl.bririlio.android.livetimeline.models.states.PollQuestionState;

public abstract class TimelineRowBlockPollBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup rowTimelineBlockPollRadioGroup;
    @NonNull
    public final android.widget.LinearLayout rowTimelineBlockPollResult;
    @Bindable
    protected RowTimelineBlockPollViewHolder mHandler;
    @Bindable
    protected PollQuestionState mState;
    @Bindable
    protected BlockPoll mBlock;

    /**
     * The two views arrive already found by the subclass. localFieldCount is the number of
     * observable values the subclass watches, which the base class uses to size its listener
     * slots.
     */
    protected TimelineRowBlockPollBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.RadioGroup rowTimelineBlockPollRadioGroup, android.widget.LinearLayout rowTimelineBlockPollResult
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockPollRadioGroup = rowTimelineBlockPollRadioGroup;
        this.rowTimelineBlockPollResult = rowTimelineBlockPollResult;
    }

    /**
     * Left to the subclass, which records which bindings are dirty and schedules the rebind;
     * getHandler returns null until a handler is set.
     */
    public abstract void setHandler(@Nullable RowTimelineBlockPollViewHolder handler);

    @Nullable
    public RowTimelineBlockPollViewHolder getHandler() {
        return mHandler;
    }

    public abstract void setState(@Nullable PollQuestionState state);

    @Nullable
    public PollQuestionState getState() {
        return mState;
    }

    public abstract void setBlock(@Nullable BlockPoll block);

    @Nullable
    public BlockPoll getBlock() {
        return mBlock;
    }

    /**
     * Delegates with the default component currently set on DataBindingUtil, which may be null.
     */
    @NonNull
    public static TimelineRowBlockPollBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockPollBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while R.layout.timeline_row_block_poll maps to this binding type;
        // the inflated root is added to root only when attachToRoot is true.
        return (TimelineRowBlockPollBinding) android.databinding.DataBindingUtil.<TimelineRowBlockPollBinding>inflate(inflater, R.layout.timeline_row_block_poll, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockPollBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the view is left unattached and no parent layout parameters apply.
     */
    @NonNull
    public static TimelineRowBlockPollBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockPollBinding) android.databinding.DataBindingUtil.<TimelineRowBlockPollBinding>inflate(inflater, R.layout.timeline_row_block_poll, null, false, bindingComponent);
    }

    public static TimelineRowBlockPollBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from timeline_row_block_poll instead of inflating a new one.
     */
    public static TimelineRowBlockPollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockPollBinding) bind(bindingComponent, view, R.layout.timeline_row_block_poll);
    }
}
