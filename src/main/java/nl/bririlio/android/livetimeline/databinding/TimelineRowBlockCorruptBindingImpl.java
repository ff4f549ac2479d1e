/*
 * Keeps a FrameLayout root in step with a Block. setBlock or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings later reads and clears the bits and
 * passes the block to the hint adapter. No observable fields are tracked, so only these calls
 * start a refresh.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

/**
 * Binds the corrupt row: only the automation hint is taken from the block.
 */
public class TimelineRowBlockCorruptBindingImpl extends TimelineRowBlockCorruptBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TimelineRowBlockCorruptBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockCorruptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-refresh bit, which
                // executeBindings treats the same as a new block.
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
        // Ids other than BR.block return false and leave the binding unchanged; a value that is
        // not a Block throws ClassCastException.
        if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.Block) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.Block Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x1 marks the block; the OR keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.block);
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
            // The flags are copied and cleared under the lock, so a setBlock made while binding
            // sets its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        nl.bririlio.android.livetimeline.models.blocks.Block block = mBlock;

        // 0x3 is block (0x1) plus full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setBlock alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
            // hint is applied, even for a null block.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): block
        flag 1 (0x2L): null
    flag mapping end*/
}
