/*
 * Declares the binding for the timeline_row_block_banner_appnexus layout: a nullable
 * BlockBannerAppNexus kept in mBlock, an abstract setter for it, and static factories. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout id, using the default
 * component unless the caller passes one. The overloads without a parent pass a null parent and
 * attachToRoot false. bind wraps a view that was already inflated from the same layout. A subclass
 * supplies setBlock and the rebinding work.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;

public abstract class TimelineRowBlockBannerAppnexusBinding extends android.databinding.ViewDataBinding  {

    @Bindable
    protected BlockBannerAppNexus mBlock;

    protected TimelineRowBlockBannerAppnexusBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @Nullable
    public BlockBannerAppNexus getBlock() {
        return mBlock;
    }

    /**
     * Implementations must store the block and schedule a rebind; null is a valid value.
     */
    public abstract void setBlock(@Nullable BlockBannerAppNexus block);

    @NonNull
    public static TimelineRowBlockBannerAppnexusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so both paths share one inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockBannerAppnexusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TimelineRowBlockBannerAppnexusBinding>inflate(inflater, nl.bririlio.android.nusport.R.layout.timeline_row_block_banner_appnexus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockBannerAppnexusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockBannerAppnexusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root is neither attached nor given layout params from a container;
        // the caller must add it.
        return DataBindingUtil.<TimelineRowBlockBannerAppnexusBinding>inflate(inflater, nl.bririlio.android.nusport.R.layout.timeline_row_block_banner_appnexus, null, false, bindingComponent);
    }

    public static TimelineRowBlockBannerAppnexusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineRowBlockBannerAppnexusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from this layout, because the lookup is
        // keyed by that layout id.
        return (TimelineRowBlockBannerAppnexusBinding)bind(bindingComponent, view, nl.bririlio.android.nusport.R.layout.timeline_row_block_banner_appnexus);
    }
}
