/*
 * Declares the binding type for the football scoreboard row layout. It holds the seven views that
 * layout exposes, the ScoreboardItemFootball being shown, and the
 * RowScoreboardWidgetFootballViewHolder that receives clicks. Its static factories either inflate
 * timeline_row_scoreboard_widget_football or wrap a view already inflated from it. The setters are
 * abstract, so the concrete binding that DataBindingUtil builds for this layout decides how a new
 * block or handler reaches the views. Callers obtain an instance through inflate or bind, then
 * hand it a block and a handler.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetFootballViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

public abstract class TimelineRowScoreboardWidgetFootballBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rowTimelineScoreboardFootballArrow;
    @NonNull
    public final ImageView rowTimelineScoreboardFootballLeagueIcon;
    @NonNull
    public final TextView rowTimelineScoreboardFootballNameAway;
    @NonNull
    public final TextView rowTimelineScoreboardFootballNameHome;
    @NonNull
    public final TextView rowTimelineScoreboardFootballScoreAway;
    @NonNull
    public final TextView rowTimelineScoreboardFootballScoreHome;
    @NonNull
    public final TextView rowTimelineScoreboardFootballTime;
    /**
     * Model for the row. It is written only through setBlock, and the concrete binding reads it
     * both while binding views and when the row is tapped.
     */
    @Bindable
    protected ScoreboardItemFootball mBlock;
    /**
     * Target for row taps. It may stay null, in which case the concrete binding ignores taps.
     */
    @Bindable
    protected RowScoreboardWidgetFootballViewHolder mHandler;

    /**
     * Receives views already located in the inflated hierarchy, so the public fields never need
     * lookups later. _localFieldCount tells the superclass how many observable fields this binding
     * watches.
     */
    protected TimelineRowScoreboardWidgetFootballBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView rowTimelineScoreboardFootballArrow
        , ImageView rowTimelineScoreboardFootballLeagueIcon
        , TextView rowTimelineScoreboardFootballNameAway
        , TextView rowTimelineScoreboardFootballNameHome
        , TextView rowTimelineScoreboardFootballScoreAway
        , TextView rowTimelineScoreboardFootballScoreHome
        , TextView rowTimelineScoreboardFootballTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowTimelineScoreboardFootballArrow = rowTimelineScoreboardFootballArrow;
        this.rowTimelineScoreboardFootballLeagueIcon = rowTimelineScoreboardFootballLeagueIcon;
        this.rowTimelineScoreboardFootballNameAway = rowTimelineScoreboardFootballNameAway;
        this.rowTimelineScoreboardFootballNameHome = rowTimelineScoreboardFootballNameHome;
        this.rowTimelineScoreboardFootballScoreAway = rowTimelineScoreboardFootballScoreAway;
        this.rowTimelineScoreboardFootballScoreHome = rowTimelineScoreboardFootballScoreHome;
        this.rowTimelineScoreboardFootballTime = rowTimelineScoreboardFootballTime;
    }

    @Nullable
    public RowScoreboardWidgetFootballViewHolder getHandler() {
        return mHandler;
    }

    @Nullable
    public ScoreboardItemFootball getBlock() {
        return mBlock;
    }

    /**
     * Abstract so the concrete binding can record which input changed and schedule a rebind
     * instead of touching views at once.
     */
    public abstract void setHandler(@Nullable RowScoreboardWidgetFootballViewHolder handler);

    public abstract void setBlock(@Nullable ScoreboardItemFootball block);

    @NonNull
    public static TimelineRowScoreboardWidgetFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowScoreboardWidgetFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the concrete binding registered for this layout id. When
        // attachToRoot is true the inflated row is added to root.
        return (TimelineRowScoreboardWidgetFootballBinding) DataBindingUtil.<TimelineRowScoreboardWidgetFootballBinding>inflate(inflater, R.layout.timeline_row_scoreboard_widget_football, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowScoreboardWidgetFootballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowScoreboardWidgetFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the row is inflated detached and the caller must add
        // it to a parent itself.
        return (TimelineRowScoreboardWidgetFootballBinding) DataBindingUtil.<TimelineRowScoreboardWidgetFootballBinding>inflate(inflater, R.layout.timeline_row_scoreboard_widget_football, null, false, bindingComponent);
    }

    public static TimelineRowScoreboardWidgetFootballBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineRowScoreboardWidgetFootballBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one. The
        // layout id tells the binding library which concrete class to build.
        return (TimelineRowScoreboardWidgetFootballBinding)bind(bindingComponent, view, R.layout.timeline_row_scoreboard_widget_football);
    }
}
