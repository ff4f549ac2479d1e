/*
 * Gives the poll result row layout a typed binding. Every inflate and bind overload ends in
 * DataBindingUtil with the timeline_block_poll_result layout id and casts the returned binding to
 * this type. A caller inflates or binds once, then hands over a PollResultState through setState,
 * which the concrete subclass stores before scheduling a rebind.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.states.PollResultState;

/**
 * Base for one poll result row. It holds the answer state whose label, share and bar it shows.
 */
public abstract class TimelineBlockPollResultBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected PollResultState mState;

    /**
     * localFieldCount is the number of observable variables the subclass registers.
     */
    protected TimelineBlockPollResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the state, mark it dirty and request a rebind. Null is accepted; the
     * row then shows empty texts and a bar of width 0.
     */
    public abstract void setState(@Nullable PollResultState state);

    @Nullable
    public PollResultState getState() {
        // Null until setState has been called.
        return mState;
    }

    @NonNull
    public static TimelineBlockPollResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil, so custom binding adapters
        // registered there apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineBlockPollResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root, but the binding returned is
        // still the one for the layout's own root.
        return (TimelineBlockPollResultBinding) android.databinding.DataBindingUtil.<TimelineBlockPollResultBinding>inflate(inflater, R.layout.timeline_block_poll_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineBlockPollResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineBlockPollResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned root is detached and the
        // caller must add it to a view group.
        return (TimelineBlockPollResultBinding) android.databinding.DataBindingUtil.<TimelineBlockPollResultBinding>inflate(inflater, R.layout.timeline_block_poll_result, null, false, bindingComponent);
    }

    public static TimelineBlockPollResultBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_block_poll_result. The layout id selects which binding class is
     * created.
     */
    public static TimelineBlockPollResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view really came from this layout.
        return (TimelineBlockPollResultBinding) bind(bindingComponent, view, R.layout.timeline_block_poll_result);
    }
}
