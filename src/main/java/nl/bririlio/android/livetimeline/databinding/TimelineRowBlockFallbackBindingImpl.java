/*
 * Binds a fallback timeline row: its card root gets an automation hint from the block, and clicks
 * on the card are passed to a handler along with the current block. Each setter stores its value,
 * sets a bit in the shared mDirtyFlags mask while holding this object's lock, and requests a
 * rebind. executeBindings then takes a copy of the mask, clears it, and applies only the view
 * updates whose bits are set. The click listener is built once in the constructor and attached on
 * the full-invalidation pass, which is marked by bit 0x4. Handler and block are read when the
 * click happens, not when binding runs.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;

public class TimelineRowBlockFallbackBindingImpl extends TimelineRowBlockFallbackBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, and only the title view needs an id lookup: mapBindings places
        // it in binding slot 1, and the card root goes in slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_timeline_block_fallback_title, 1);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public TimelineRowBlockFallbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and collects the two slots into the array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockFallbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding against the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which attaches the listener and sets the hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it, so the all-ones starting value
                // becomes exactly 0x4; the 0x6 test in executeBindings also matches 0x4, so a full
                // pass refreshes the hint too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell the layout has no such variable; a value of
        // the wrong type fails the cast.
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockFallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but no step in executeBindings tests it alone, because
            // the handler is only read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockFallback Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 test, so a new block updates the automation hint on the
            // next pass.
            mDirtyFlags |= 0x2L;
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
            // The mask is copied and cleared under the same lock the setters use, so a bit set
            // during this pass is kept for the next one and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.BlockFallback block = mBlock;

        // Only invalidateAll sets 0x4, so the listener is attached again only after a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
        // Example: after setBlock alone the mask is 0x2, 0x2 & 0x6 is nonzero, so the hint is
        // updated but the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
                nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockFallbackViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockFallback block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler the click does nothing; the block is passed on as it is and may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onClickFallback(callbackArg_0, block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): block
        flag 2 (0x4L): null
    flag mapping end*/
}
