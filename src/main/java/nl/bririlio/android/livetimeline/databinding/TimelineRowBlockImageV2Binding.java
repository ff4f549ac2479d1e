/*
 * Declares the typed binding for the timeline_row_block_image_v2 layout, with the same image view,
 * included header, handler type and block type as the first image binding, so one handler class
 * can drive either layout. The static inflate and bind overloads resolve to the v2 layout id. The
 * overloads without a component use the default binding component. The ones without a parent
 * inflate with a null root and attachToRoot false, so the returned view is detached.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TimelineRowBlockImageV2Binding extends android.databinding.ViewDataBinding {

    /**
     * Read by a concrete subclass when handling clicks; only that subclass's setHandler changes
     * it.
     */
    @Bindable
    protected nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder mHandler;
    /**
     * The block that the concrete binding reads from; null is allowed.
     */
    @Bindable
    protected nl.bririlio.android.livetimeline.models.blocks.BlockImage mBlock;

    protected TimelineRowBlockImageV2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage
        , nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle
        ) {
        // localFieldCount is how many observable fields the concrete binding registers with the
        // base class.
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockImage = rowTimelineBlockImage;
        this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
        // Links the included header binding to this one as its containing binding.
        setContainedBinding(this.rowTimelineBlockSectionTitle);
    }
    @NonNull
    public final nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage;
    @NonNull
    public final nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle;
    /**
     * An implementation must store the handler and mark the binding dirty so that a rebind
     * follows.
     */
    public abstract void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler);
    @Nullable
    public nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder getHandler() {
        return mHandler;
    }
    /**
     * Setting a new block should bring a rebind that refreshes every view derived from it.
     */
    public abstract void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockImage block);
    @Nullable
    public nl.bririlio.android.livetimeline.models.blocks.BlockImage getBlock() {
        return mBlock;
    }
    @NonNull
    public static TimelineRowBlockImageV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockImageV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimelineRowBlockImageV2Binding)android.databinding.DataBindingUtil.<TimelineRowBlockImageV2Binding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimelineRowBlockImageV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockImageV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, no parent layout params are applied to the inflated view.
        return (TimelineRowBlockImageV2Binding)android.databinding.DataBindingUtil.<TimelineRowBlockImageV2Binding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image_v2, null, false, bindingComponent);
    }
    /**
     * For a view that already exists; it uses the default binding component.
     */
    public static TimelineRowBlockImageV2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineRowBlockImageV2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the v2 layout id passed here.
        return (TimelineRowBlockImageV2Binding)bind(bindingComponent, view, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image_v2);
    }
}
