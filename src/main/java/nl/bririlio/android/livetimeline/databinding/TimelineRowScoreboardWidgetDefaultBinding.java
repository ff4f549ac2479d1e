/*
 * Declares the data-binding contract for the default scoreboard widget row: a bindable scoreboard
 * item and a view-holder handler, plus public references to the seven views the subclass fills
 * (arrow, icon, score, subscore, subtitle, time and title). Static factories inflate the
 * scoreboard widget layout or attach to an existing view from it. Callers then set the block and
 * handler, and the subclass maps them onto the views.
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
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetDefaultViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;

public abstract class TimelineRowScoreboardWidgetDefaultBinding extends ViewDataBinding {

    /**
     * Set by the subclass setter; every text and image value shown in the row is read from it.
     */
    @Bindable
    protected ScoreboardItemDefault mBlock;
    /**
     * The subclass reads this only when the row is clicked, not when filling views.
     */
    @Bindable
    protected RowScoreboardWidgetDefaultViewHolder mHandler;
    /**
     * Public final view references, assigned once in the constructor from the mapped layout views.
     */
    @NonNull
    public final ImageView rowTimelineScoreboardDefaultArrow;
    @NonNull
    public final ImageView rowTimelineScoreboardDefaultIcon;
    @NonNull
    public final TextView rowTimelineScoreboardDefaultScore;
    @NonNull
    public final TextView rowTimelineScoreboardDefaultSubscore;
    @NonNull
    public final TextView rowTimelineScoreboardDefaultSubtitle;
    @NonNull
    public final TextView rowTimelineScoreboardDefaultTime;
    @NonNull
    public final TextView rowTimelineScoreboardDefaultTitle;

    /**
     * The subclass passes the views in this parameter order from different indexes of its bindings
     * array, so the order here must match its super call.
     */
    protected TimelineRowScoreboardWidgetDefaultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView rowTimelineScoreboardDefaultArrow
        , ImageView rowTimelineScoreboardDefaultIcon
        , TextView rowTimelineScoreboardDefaultScore
        , TextView rowTimelineScoreboardDefaultSubscore
        , TextView rowTimelineScoreboardDefaultSubtitle
        , TextView rowTimelineScoreboardDefaultTime
        , TextView rowTimelineScoreboardDefaultTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.rowTimelineScoreboardDefaultArrow = rowTimelineScoreboardDefaultArrow;
        this.rowTimelineScoreboardDefaultIcon = rowTimelineScoreboardDefaultIcon;
        this.rowTimelineScoreboardDefaultScore = rowTimelineScoreboardDefaultScore;
        this.rowTimelineScoreboardDefaultSubscore = rowTimelineScoreboardDefaultSubscore;
        this.rowTimelineScoreboardDefaultSubtitle = rowTimelineScoreboardDefaultSubtitle;
        this.rowTimelineScoreboardDefaultTime = rowTimelineScoreboardDefaultTime;
        this.rowTimelineScoreboardDefaultTitle = rowTimelineScoreboardDefaultTitle;
    }
    public abstract void setBlock(@Nullable ScoreboardItemDefault block);

    @Nullable
    public ScoreboardItemDefault getBlock() {
        return mBlock;
    }
    public abstract void setHandler(@Nullable RowScoreboardWidgetDefaultViewHolder handler);

    @Nullable
    public RowScoreboardWidgetDefaultViewHolder getHandler() {
        return mHandler;
    }

    /**
     * Inflates with the default binding component, optionally attaching to the given parent.
     */
    @NonNull
    public static TimelineRowScoreboardWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowScoreboardWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowScoreboardWidgetDefaultBinding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_scoreboard_widget_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimelineRowScoreboardWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given and attachToRoot is false, so the caller must add the returned root to a
     * hierarchy.
     */
    @NonNull
    public static TimelineRowScoreboardWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowScoreboardWidgetDefaultBinding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_scoreboard_widget_default, null, false, bindingComponent);
    }
    public static TimelineRowScoreboardWidgetDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from timeline_row_scoreboard_widget_default; the cast fails
     * for views from any other layout.
     */
    public static TimelineRowScoreboardWidgetDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowScoreboardWidgetDefaultBinding)bind(bindingComponent, view, R.layout.timeline_row_scoreboard_widget_default);
    }
}
