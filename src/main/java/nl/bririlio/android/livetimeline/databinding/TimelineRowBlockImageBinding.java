/*
 * Declares the typed binding for the timeline_row_block_image layout. It exposes the aspect-ratio
 * image view and the included header binding, holds the bindable handler and block that a
 * subclass's setters fill in, and offers static inflate and bind entry points. The overloads that
 * take no component use the default binding component. The ones that take no parent inflate with a
 * null root and attachToRoot false, so the returned view is not attached to anything.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TimelineRowBlockImageBinding extends android.databinding.ViewDataBinding {

    /**
     * Read by the concrete binding when the image is clicked, not when binding runs.
     */
    @Bindable
    protected nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder mHandler;
    /**
     * The block drives the row's views and is also passed on to the header binding.
     */
    @Bindable
    protected nl.bririlio.android.livetimeline.models.blocks.BlockImage mBlock;

    protected TimelineRowBlockImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage
        , nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle
        ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockImage = rowTimelineBlockImage;
        this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
        // Registers the header binding as contained in this one, so the two are linked as parent
        // and child.
        setContainedBinding(this.rowTimelineBlockSectionTitle);
    }
    @NonNull
    public final nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage;
    @NonNull
    public final nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle;
    /**
     * An implementation must store the handler and mark the binding dirty so a rebind follows.
     */
    public abstract void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler);
    @Nullable
    public nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder getHandler() {
        return mHandler;
    }
    /**
     * Passing null is allowed; the implementation then treats the block as absent.
     */
    public abstract void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockImage block);
    @Nullable
    public nl.bririlio.android.livetimeline.models.blocks.BlockImage getBlock() {
        return mBlock;
    }
    @NonNull
    public static TimelineRowBlockImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so custom binding adapters are resolved the same way as in
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimelineRowBlockImageBinding)android.databinding.DataBindingUtil.<TimelineRowBlockImageBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimelineRowBlockImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and false: the view is inflated detached, so no parent layout params are
        // applied.
        return (TimelineRowBlockImageBinding)android.databinding.DataBindingUtil.<TimelineRowBlockImageBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image, null, false, bindingComponent);
    }
    /**
     * For a view that is already inflated; it delegates with the default component.
     */
    public static TimelineRowBlockImageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineRowBlockImageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the image layout, the same layout id passed
        // here.
        return (TimelineRowBlockImageBinding)bind(bindingComponent, view, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_image);
    }
}
