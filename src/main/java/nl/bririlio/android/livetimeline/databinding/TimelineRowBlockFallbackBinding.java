/*
 * Gives the fallback row layout a typed binding. As well as the block, it carries a handler
 * variable of type RowTimelineBlockFallbackViewHolder that the layout can call, and it exposes the
 * title TextView as a field. Every inflate and bind overload reaches DataBindingUtil with the
 * timeline_row_block_fallback layout id, and the overloads without a component use
 * DataBindingUtil's default one. After inflating or binding, a caller sets the handler and the
 * block separately; each setter is abstract and filled in by the concrete binding.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockFallback;

/**
 * Base for the fallback row layout. It exposes the title view and holds the handler and block the
 * layout reads.
 */
public abstract class TimelineRowBlockFallbackBinding extends android.databinding.ViewDataBinding {
    /**
     * Final and set once in the constructor, so callers can reach the title view directly without
     * a lookup.
     */
    @NonNull
    public final android.widget.TextView rowTimelineBlockFallbackTitle;
    /**
     * Bindable, so it has its own BR id apart from the block; setting one variable does not set
     * the other.
     */
    @Bindable
    protected RowTimelineBlockFallbackViewHolder mHandler;
    @Bindable
    protected BlockFallback mBlock;

    /**
     * localFieldCount is the number of observable variables the subclass registers. The title
     * arrives already found by the layout mapping.
     */
    protected TimelineRowBlockFallbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView rowTimelineBlockFallbackTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockFallbackTitle = rowTimelineBlockFallbackTitle;
    }

    /**
     * Implementations store the handler and request a rebind; until then the layout sees null.
     */
    public abstract void setHandler(@Nullable RowTimelineBlockFallbackViewHolder handler);

    @Nullable
    public RowTimelineBlockFallbackViewHolder getHandler() {
        // Null until setHandler is called.
        return mHandler;
    }

    /**
     * Separate from setHandler: a caller that sets only the block leaves the handler null.
     */
    public abstract void setBlock(@Nullable BlockFallback block);

    @Nullable
    public BlockFallback getBlock() {
        // Null until setBlock is called.
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockFallbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockFallbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and returns the binding for its root, which is
        // cast to this type.
        return (TimelineRowBlockFallbackBinding) android.databinding.DataBindingUtil.<TimelineRowBlockFallbackBinding>inflate(inflater, R.layout.timeline_row_block_fallback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockFallbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockFallbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the root is returned detached, for the caller to add
        // to a view group.
        return (TimelineRowBlockFallbackBinding) android.databinding.DataBindingUtil.<TimelineRowBlockFallbackBinding>inflate(inflater, R.layout.timeline_row_block_fallback, null, false, bindingComponent);
    }

    public static TimelineRowBlockFallbackBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_row_block_fallback. The layout id selects which
     * binding class is created.
     */
    public static TimelineRowBlockFallbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockFallbackBinding) bind(bindingComponent, view, R.layout.timeline_row_block_fallback);
    }
}
