/*
 * Abstract binding for the video block row: holds the handler and block values, exposes the image,
 * play icon, description frame and included header, and offers static inflate and bind factories.
 * Every factory resolves against the timeline_row_block_video layout and casts the result to this
 * type. A concrete subclass supplies setHandler and setBlock, which write the protected fields
 * that the getters return.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;

public abstract class TimelineRowBlockVideoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Written by the subclass's setHandler; getHandler returns it unchanged.
     */
    @Bindable
    protected RowTimelineBlockVideoViewHolder mHandler;
    @Bindable
    protected BlockVideo mBlock;
    // views
    @NonNull
    public final nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage;
    @NonNull
    public final android.widget.ImageView rowTimelineBlockPlayIcon;
    /**
     * An included header layout with its own binding, kept as a binding object rather than a view.
     */
    @NonNull
    public final nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle;
    @NonNull
    public final android.widget.FrameLayout rowTimelineBlockVideoDescription;

    protected TimelineRowBlockVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , nl.bririlio.android.core.ui.AspectRatioImageView rowTimelineBlockImage
        , android.widget.ImageView rowTimelineBlockPlayIcon
        , nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle
        , android.widget.FrameLayout rowTimelineBlockVideoDescription
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockImage = rowTimelineBlockImage;
        this.rowTimelineBlockPlayIcon = rowTimelineBlockPlayIcon;
        this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
        // Registers the header binding as contained in this one, linking the two bindings
        // together.
        setContainedBinding(this.rowTimelineBlockSectionTitle);
        this.rowTimelineBlockVideoDescription = rowTimelineBlockVideoDescription;
    }
    /**
     * Abstract so that the implementing class decides how a new handler marks itself dirty and
     * triggers a rebind.
     */
    public abstract void setHandler(@Nullable RowTimelineBlockVideoViewHolder Handler);
    @Nullable
    public RowTimelineBlockVideoViewHolder getHandler() {
        return mHandler;
    }
    public abstract void setBlock(@Nullable BlockVideo Block);
    @Nullable
    public BlockVideo getBlock() {
        return mBlock;
    }
    @NonNull
    public static TimelineRowBlockVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding class registered for it. The
        // cast relies on that class being a TimelineRowBlockVideoBinding.
        return (TimelineRowBlockVideoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimelineRowBlockVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineRowBlockVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view is returned detached and
        // gets no parent layout params.
        return (TimelineRowBlockVideoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video, null, false, bindingComponent);
    }
    public static TimelineRowBlockVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineRowBlockVideoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from timeline_row_block_video, using the given
        // component.
        return (TimelineRowBlockVideoBinding)bind(bindingComponent, view, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_video);
    }
}
