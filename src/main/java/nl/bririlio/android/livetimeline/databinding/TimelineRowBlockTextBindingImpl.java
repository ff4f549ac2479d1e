/*
 * Keeps a CardView row in step with a BlockText and an included header binding. setBlock,
 * invalidateAll and change events from the header each set one bit in mDirtyFlags and request a
 * rebind. executeBindings reads the text from the block, writes the hint and the HTML text, hands
 * the block to the header, and then runs the header's own pending bindings in the same pass. The
 * lifecycle owner, invalidation and pending checks are forwarded to the header too.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

/**
 * Binds the text row: the block's HTML text, the automation hint, and the block passed on to the
 * included header.
 */
public class TimelineRowBlockTextBindingImpl extends TimelineRowBlockTextBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 card, 1 LinearLayout, 2 text, 3 the header included in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include lives inside slot 1, so mapBindings places the header's binding at index 3
        // of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {3},
            new int[] {nl.bririlio.android.livetimeline.R.layout.timeline_row_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TimelineRowBlockTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: the included header is observed as field 0.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[3]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit 0x4. The header is invalidated too, so it redraws on the same
                // pass.
                mDirtyFlags = 0x4L;
        }
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the header still has unbound changes, even if this binding's
        // own flags are clear.
        if (rowTimelineBlockSectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.block == variableId) {
            // Only BR.block is accepted and other ids return false. A value that is not a
            // BlockText throws ClassCastException.
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockText Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x2 is the block here, because bit 0x1 belongs to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner as this row.
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included header; any other id reports no change.
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only a change to all of the header's properties marks bit 0x1; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits and get a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        nl.bririlio.android.livetimeline.models.blocks.BlockText block = mBlock;
        // block.text
        java.lang.String blockText = null;

        // 0x6 is block (0x2) plus full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (block != null) {
                    // read block.text
                    blockText = block.getText();
                }
        }
        // Example: a header-only change leaves 0x1, and 0x1 & 0x6 is zero, so the row views are
        // skipped and only the header below is bound.
        if ((dirtyFlags & 0x6L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.mboundView2, blockText);
            // The block is handed on before the header binds, so the header's pass below uses the
            // new block.
            this.rowTimelineBlockSectionTitle.setBlock(block);
        }
        // Runs on every pass, whatever the flags, so the header's pending bindings are flushed
        // together with this row.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowTimelineBlockSectionTitle
        flag 1 (0x2L): block
        flag 2 (0x4L): null
    flag mapping end*/
}
