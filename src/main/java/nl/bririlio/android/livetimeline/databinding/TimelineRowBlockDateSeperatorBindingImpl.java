/*
 * Shows a BlockDateSeperator as a FrameLayout root holding one TextView. setBlock and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads the
 * creation day from the block, runs it through the formatter, and writes the hint and the text
 * together. Both targets share one mask, so any pending change refreshes both views.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

/**
 * Binds the date separator row: the block's creation day, formatted by DataFormatter, and the
 * automation hint.
 */
public class TimelineRowBlockDateSeperatorBindingImpl extends TimelineRowBlockDateSeperatorBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public TimelineRowBlockDateSeperatorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the day text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockDateSeperatorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means fields inside the block are not observed, so a new createdAt
        // appears only after setBlock or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reduces the initial all-ones value to the single full-refresh bit;
                // hasPendingBindings stays true until executeBindings clears it.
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
        // Only BR.block is accepted and any other id returns false. A value that is not a
        // BlockDateSeperator throws ClassCastException.
        if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x1 is the block; the OR keeps a pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the block changed before the views are redrawn on the
        // scheduled pass.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setBlock made during this pass marks them
            // again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        nl.bririlio.android.livetimeline.models.blocks.BlockDateSeperator block = mBlock;
        // block.createdAt
        java.lang.String blockCreatedAt = null;
        // DataFormatter.formatDateSeperator(block.createdAt)
        java.lang.String formatDateSeperatorBlockCreatedAt = null;

        // 0x3 is block (0x1) plus full refresh (0x2). A null block formats a null date.
        if ((dirtyFlags & 0x3L) != 0) {



                // The formatter call sits outside this null check, so it runs on each refresh
                // whether or not a block is set.
                if (block != null) {
                    // read block.createdAt
                    blockCreatedAt = block.getCreatedAt();
                }


                // read DataFormatter.formatDateSeperator(block.createdAt)
                formatDateSeperatorBlockCreatedAt = nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatDateSeperator(blockCreatedAt);
        }
        // Example: invalidateAll alone leaves 0x2, and 0x2 & 0x3 is nonzero, so the hint and the
        // text are rewritten from the current block.
        if ((dirtyFlags & 0x3L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, formatDateSeperatorBlockCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): block
        flag 1 (0x2L): null
    flag mapping end*/
}
