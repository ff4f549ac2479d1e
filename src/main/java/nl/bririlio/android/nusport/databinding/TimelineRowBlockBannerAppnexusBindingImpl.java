/*
 * Binds the banner row: it keeps the root FrameLayout and hands that frame and the current block
 * to RowTimelineBlockBannerAppNexusViewHolder.loadAppNexusBanner, which does the loading. setBlock
 * and invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later reads and clears those bits and runs the load when either bit is set. setVariable maps
 * variable id 6 to setBlock.
 */
package nl.bririlio.android.nusport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;
import nl.bririlio.android.nusport.features.timeline.viewholders.RowTimelineBlockBannerAppNexusViewHolder;

public class TimelineRowBlockBannerAppnexusBindingImpl extends TimelineRowBlockBannerAppnexusBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with ids, so the root frame is the only bound
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TimelineRowBlockBannerAppnexusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; slot 0 is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockBannerAppnexusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's tag on the frame before the binding tags the root as its own.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not tied to any variable, so an invalidate forces one load even while
                // the block is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id used for the block variable; any other id is refused by returning false.
        if (6 == variableId) {
            setBlock((BlockBannerAppNexus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlock(@Nullable BlockBannerAppNexus Block) {
        this.mBlock = Block;
        synchronized(this) {
            // ORs in the block bit so it is kept alongside a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a setBlock that
            // arrives during the load marks the next pass.
            mDirtyFlags = 0;
        }
        BlockBannerAppNexus block = mBlock;

        // 0x3 covers both bits; after invalidateAll the flags are 0x2, so the banner loads with
        // whatever block is set, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            RowTimelineBlockBannerAppNexusViewHolder.loadAppNexusBanner(this.mboundView0,block);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): block
        flag 1 (0x2L): null
    flag mapping end*/
}
