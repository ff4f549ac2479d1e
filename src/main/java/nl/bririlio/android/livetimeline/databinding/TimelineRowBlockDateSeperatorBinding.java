/*
 * Gives the date separator row layout a typed binding. The inflate overloads and both bind methods
 * hand the timeline_row_block_date_seperator layout id to DataBindingUtil and cast what comes back
 * to this type. The variable is typed as BlockDateSeperator rather than Block, so only that block
 * type can be set without a cast. A caller inflates or binds a view, calls setBlock, and the
 * concrete binding writes the block's values into the views on its next rebind.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator;

/**
 * Base for the date separator row layout. It holds the block whose creation day is shown.
 */
public abstract class TimelineRowBlockDateSeperatorBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected BlockDateSeperator mBlock;

    /**
     * localFieldCount is the number of observable variables the subclass registers.
     */
    protected TimelineRowBlockDateSeperatorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The concrete binding keeps the block in mBlock and requests a rebind; null is accepted.
     */
    public abstract void setBlock(@Nullable BlockDateSeperator block);

    @Nullable
    public BlockDateSeperator getBlock() {
        // Returns null until setBlock has stored a block.
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockDateSeperatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockDateSeperatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root is attached to root only when attachToRoot is true; either way the
        // binding for that root is returned.
        return (TimelineRowBlockDateSeperatorBinding) android.databinding.DataBindingUtil.<TimelineRowBlockDateSeperatorBinding>inflate(inflater, R.layout.timeline_row_block_date_seperator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockDateSeperatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockDateSeperatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the root comes back unattached.
        return (TimelineRowBlockDateSeperatorBinding) android.databinding.DataBindingUtil.<TimelineRowBlockDateSeperatorBinding>inflate(inflater, R.layout.timeline_row_block_date_seperator, null, false, bindingComponent);
    }

    public static TimelineRowBlockDateSeperatorBinding bind(@NonNull View view) {
        // Uses the default component for a view inflated elsewhere.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_row_block_date_seperator. The layout id selects which binding class is
     * created.
     */
    public static TimelineRowBlockDateSeperatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockDateSeperatorBinding) bind(bindingComponent, view, R.layout.timeline_row_block_date_seperator);
    }
}
