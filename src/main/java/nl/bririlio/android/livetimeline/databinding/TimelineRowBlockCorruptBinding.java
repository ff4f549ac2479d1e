/*
 * Gives the corrupt row layout a typed binding whose inflate and bind overloads all reach
 * DataBindingUtil with the timeline_row_block_corrupt id and cast the result to this type.
 * Overloads without a component pass DataBindingUtil's default one, and the ones without a parent
 * inflate detached. The block is the only variable; a caller sets it with setBlock after inflating
 * or binding and reads it back with getBlock.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Base for the corrupt row layout, which shows nothing of the block. It holds the block only.
 */
public abstract class TimelineRowBlockCorruptBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected Block mBlock;

    /**
     * localFieldCount is the number of observable variables the subclass registers.
     */
    protected TimelineRowBlockCorruptBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract so the concrete binding can store the block and mark itself for rebinding in one
     * step.
     */
    public abstract void setBlock(@Nullable Block block);

    @Nullable
    public Block getBlock() {
        // Null before setBlock is called, or after it is called with null.
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockCorruptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockCorruptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding lookup to DataBindingUtil; the cast depends on the
        // layout id naming this binding's layout.
        return (TimelineRowBlockCorruptBinding) android.databinding.DataBindingUtil.<TimelineRowBlockCorruptBinding>inflate(inflater, R.layout.timeline_row_block_corrupt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockCorruptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockCorruptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller adds the returned root to
        // a view group itself.
        return (TimelineRowBlockCorruptBinding) android.databinding.DataBindingUtil.<TimelineRowBlockCorruptBinding>inflate(inflater, R.layout.timeline_row_block_corrupt, null, false, bindingComponent);
    }

    public static TimelineRowBlockCorruptBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_row_block_corrupt. The layout id selects which binding class is
     * created.
     */
    public static TimelineRowBlockCorruptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockCorruptBinding) bind(bindingComponent, view, R.layout.timeline_row_block_corrupt);
    }
}
