/*
 * Declares the binding type for a slideshow slide row. It exposes the slide's image view and holds
 * both the SectionImageSlide being shown and the RowTimelineSlideshowSectionImageViewHolder that
 * handles taps. Its static factories inflate timeline_row_slideshow_section_image or wrap a view
 * that already holds it. The setters are abstract, so the concrete binding decides how a new value
 * refreshes the views.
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

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;

public abstract class TimelineRowSlideshowSectionImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    /**
     * Slide model. getBlock reads it back, and the concrete binding reads it while binding views
     * and when the row is tapped.
     */
    @Bindable
    protected SectionImageSlide mBlock;
    /**
     * May stay null, in which case taps on the row do nothing.
     */
    @Bindable
    protected RowTimelineSlideshowSectionImageViewHolder mHandler;

    /**
     * The image view arrives already located in the inflated hierarchy, so the field never needs a
     * lookup later.
     */
    protected TimelineRowSlideshowSectionImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @Nullable
    public RowTimelineSlideshowSectionImageViewHolder getHandler() {
        return mHandler;
    }

    @Nullable
    public SectionImageSlide getBlock() {
        return mBlock;
    }

    public abstract void setHandler(@Nullable RowTimelineSlideshowSectionImageViewHolder handler);

    public abstract void setBlock(@Nullable SectionImageSlide block);

    @NonNull
    public static TimelineRowSlideshowSectionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowSlideshowSectionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowSlideshowSectionImageBinding) DataBindingUtil.<TimelineRowSlideshowSectionImageBinding>inflate(inflater, R.layout.timeline_row_slideshow_section_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowSlideshowSectionImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowSlideshowSectionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row detached from any parent, so the caller must add the view itself.
        return (TimelineRowSlideshowSectionImageBinding) DataBindingUtil.<TimelineRowSlideshowSectionImageBinding>inflate(inflater, R.layout.timeline_row_slideshow_section_image, null, false, bindingComponent);
    }

    public static TimelineRowSlideshowSectionImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineRowSlideshowSectionImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that already holds this layout instead of inflating a new one; the layout
        // id selects the concrete binding class.
        return (TimelineRowSlideshowSectionImageBinding) bind(bindingComponent, view, R.layout.timeline_row_slideshow_section_image);
    }
}
