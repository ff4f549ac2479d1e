/*
 * Declares the data-binding contract for the timeline row header layout: a bindable block and
 * section handler, whose setters a subclass supplies, plus static factories that inflate the
 * header layout or attach to a view already inflated from it. Callers get an instance from these
 * factories, then set the variables, and the subclass turns them into view updates.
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

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;

public abstract class TimelineRowHeaderBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setter and returned unchanged by getSectionHandler.
     */
    @Bindable
    protected RowTimelineBlockBaseViewHolder mSectionHandler;
    @Bindable
    protected BlockBaseInterface mBlock;

    protected TimelineRowHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setSectionHandler(@Nullable RowTimelineBlockBaseViewHolder sectionHandler);

    @Nullable
    public RowTimelineBlockBaseViewHolder getSectionHandler() {
        return mSectionHandler;
    }
    public abstract void setBlock(@Nullable BlockBaseInterface block);

    @Nullable
    public BlockBaseInterface getBlock() {
        return mBlock;
    }

    /**
     * Uses the default binding component, so any app-wide binding adapters apply.
     */
    @NonNull
    public static TimelineRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_header, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static TimelineRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_header, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from timeline_row_header instead of inflating a new one; the
     * cast holds only for views from that layout.
     */
    public static TimelineRowHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimelineRowHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowHeaderBinding)bind(bindingComponent, view, R.layout.timeline_row_header);
    }
}
