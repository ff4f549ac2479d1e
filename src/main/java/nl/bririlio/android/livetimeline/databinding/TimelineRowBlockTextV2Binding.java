/*
 * Gives the second text row layout a typed binding that owns a nested header binding for its
 * section title. The constructor receives the header binding already built from the included
 * layout and registers it as contained, so it belongs to this row's binding. Every inflate and
 * bind overload reaches DataBindingUtil with the timeline_row_block_text_v2 id and casts the
 * result to this type. Callers set the block with setBlock; the header field gives direct access
 * to the included layout's own binding and views.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.blocks.BlockText;

/**
 * Base for the second text row layout. It holds the block, and the section title, which is the
 * binding of an included header layout.
 */
public abstract class TimelineRowBlockTextV2Binding extends android.databinding.ViewDataBinding {
    /**
     * Final and non-null, set once in the constructor; it is a full binding of its own, not a
     * plain view.
     */
    @NonNull
    public final nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle;
    @Bindable
    protected BlockText mBlock;

    /**
     * localFieldCount is the number of observable variables the subclass registers; the header
     * binding comes in ready-made from the layout mapping.
     */
    protected TimelineRowBlockTextV2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding rowTimelineBlockSectionTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
        // Registers this binding as the header binding's container, tying its rebinding to this
        // row's.
        setContainedBinding(this.rowTimelineBlockSectionTitle);
    }

    /**
     * The concrete binding stores the block and requests a rebind; null is accepted.
     */
    public abstract void setBlock(@Nullable BlockText block);

    @Nullable
    public BlockText getBlock() {
        // Null until setBlock has been called.
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockTextV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockTextV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The included header is built as part of this inflation and arrives through the
        // constructor, so it needs no separate inflate.
        return (TimelineRowBlockTextV2Binding) android.databinding.DataBindingUtil.<TimelineRowBlockTextV2Binding>inflate(inflater, R.layout.timeline_row_block_text_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockTextV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockTextV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: no parent and attachToRoot false.
        return (TimelineRowBlockTextV2Binding) android.databinding.DataBindingUtil.<TimelineRowBlockTextV2Binding>inflate(inflater, R.layout.timeline_row_block_text_v2, null, false, bindingComponent);
    }

    public static TimelineRowBlockTextV2Binding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_row_block_text_v2. The layout id selects which
     * binding class is created.
     */
    public static TimelineRowBlockTextV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockTextV2Binding) bind(bindingComponent, view, R.layout.timeline_row_block_text_v2);
    }
}
