/*
 * Declares the typed binding for the slideshow row layout. Every inflate and bind factory goes
 * through DataBindingUtil with R.layout.timeline_row_block_timeline_slideshow, and that layout id
 * decides which concrete binding class is built. The concrete binding resolves
 * slideshowRecyclerview by id and later applies the block to the row's root. Callers hand over a
 * block through setBlock, whose implementation stores it in mBlock and requests a rebind. getBlock
 * only reads that field back.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.blocks.BlockSlideshow;

/**
 * Base for the slideshow row layout. It exposes the slides list, which its view holder fills, and
 * holds the block.
 */
public abstract class TimelineRowBlockTimelineSlideshowBinding extends android.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found by id. Because it is
     * final, it points at the same list for the whole life of this binding.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView slideshowRecyclerview;
    @Bindable
    protected BlockSlideshow mBlock;

    /**
     * localFieldCount is the number of observable variables the subclass registers.
     */
    protected TimelineRowBlockTimelineSlideshowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.RecyclerView slideshowRecyclerview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.slideshowRecyclerview = slideshowRecyclerview;
    }

    /**
     * Implementations must store the block in mBlock, because getBlock reads nothing else. The
     * implementation shown also marks the block dirty and requests a rebind.
     */
    public abstract void setBlock(@Nullable BlockSlideshow block);

    @Nullable
    public BlockSlideshow getBlock() {
        return mBlock;
    }

    /**
     * Shorthand that fills in the app-wide default binding component.
     */
    @NonNull
    public static TimelineRowBlockTimelineSlideshowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockTimelineSlideshowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout id makes DataBindingUtil create this row's binding
        // class.
        return (TimelineRowBlockTimelineSlideshowBinding) android.databinding.DataBindingUtil.<TimelineRowBlockTimelineSlideshowBinding>inflate(inflater, R.layout.timeline_row_block_timeline_slideshow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockTimelineSlideshowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockTimelineSlideshowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root is attached to nothing and the
        // caller must add it.
        return (TimelineRowBlockTimelineSlideshowBinding) android.databinding.DataBindingUtil.<TimelineRowBlockTimelineSlideshowBinding>inflate(inflater, R.layout.timeline_row_block_timeline_slideshow, null, false, bindingComponent);
    }

    public static TimelineRowBlockTimelineSlideshowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from timeline_row_block_timeline_slideshow. The layout id selects which binding class is
     * created.
     */
    public static TimelineRowBlockTimelineSlideshowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TimelineRowBlockTimelineSlideshowBinding) bind(bindingComponent, view, R.layout.timeline_row_block_timeline_slideshow);
    }
}
