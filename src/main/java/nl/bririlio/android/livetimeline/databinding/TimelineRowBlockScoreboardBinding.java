/*
 * Binds the timeline_row_block_scoreboard row layout. It exposes the button FrameLayout and the
 * RecyclerView, and holds the view holder as handler along with the BlockScoreboard. Subclasses
 * implement both setters; the getters only return the stored fields. The static inflate and bind
 * methods create or attach an instance through DataBindingUtil, using its default
 * DataBindingComponent when none is passed.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard;

public abstract class TimelineRowBlockScoreboardBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rowTimelineBlockScoreboardButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rowTimelineBlockScoreboardRecyclerview;
    @Bindable
    protected RowTimelineBlockScoreboardViewHolder mHandler;
    @Bindable
    protected BlockScoreboard mBlock;

    /**
     * localFieldCount is how many observable values the subclass watches; the scoreboard
     * implementation passes 0.
     */
    protected TimelineRowBlockScoreboardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout rowTimelineBlockScoreboardButton, android.support.v7.widget.RecyclerView rowTimelineBlockScoreboardRecyclerview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockScoreboardButton = rowTimelineBlockScoreboardButton;
        this.rowTimelineBlockScoreboardRecyclerview = rowTimelineBlockScoreboardRecyclerview;
    }

    /**
     * Left to the subclass, which marks the handler dirty and schedules a rebind; getHandler
     * returns null until one is set.
     */
    public abstract void setHandler(@Nullable RowTimelineBlockScoreboardViewHolder handler);

    @Nullable
    public RowTimelineBlockScoreboardViewHolder getHandler() {
        return mHandler;
    }

    /**
     * The stored block is read again whenever the button is clicked, so replacing it changes what
     * later clicks report.
     */
    public abstract void setBlock(@Nullable BlockScoreboard block);

    @Nullable
    public BlockScoreboard getBlock() {
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockScoreboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockScoreboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root; a non-null root can
        // still supply layout parameters when it is not.
        return (TimelineRowBlockScoreboardBinding) android.databinding.DataBindingUtil.<TimelineRowBlockScoreboardBinding>inflate(inflater, R.layout.timeline_row_block_scoreboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockScoreboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockScoreboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is left unattached and no parent layout
        // parameters apply.
        return (TimelineRowBlockScoreboardBinding) android.databinding.DataBindingUtil.<TimelineRowBlockScoreboardBinding>inflate(inflater, R.layout.timeline_row_block_scoreboard, null, false, bindingComponent);
    }

    public static TimelineRowBlockScoreboardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from timeline_row_block_scoreboard instead of inflating a new
     * one.
     */
    public static TimelineRowBlockScoreboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockScoreboardBinding) bind(bindingComponent, view, R.layout.timeline_row_block_scoreboard);
    }
}
