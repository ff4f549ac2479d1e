/*
 * Binds the scoreboard row. The BlockScoreboard sets the card's automation hint, and a click on
 * the button FrameLayout is forwarded to the handler together with the block's isProtected value.
 * Nothing is observed, so rebinds come only from setHandler, setBlock and invalidateAll, tracked
 * as bits 0x1, 0x2 and 0x4 of mDirtyFlags. Clicks reach _internalCallbackOnClick through
 * mCallback5.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;

public class TimelineRowBlockScoreboardBindingImpl extends TimelineRowBlockScoreboardBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView is found by its id and stored at index 2; it is only looked up and
        // never bound, so its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_timeline_block_scoreboard_recyclerview, 2);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1;

    public TimelineRowBlockScoreboardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockScoreboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the CardView root, 1 the button and 2 the RecyclerView; 0 observable slots
        // are requested because no value is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTimelineBlockScoreboardButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks in executeBindings, so the first pass sets the hint
                // and installs the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard Block) {
        this.mBlock = Block;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard block = mBlock;

        // Mask 0x6 means the block changed or there was a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
        }
        // The listener is installed only on a full invalidate. A new handler needs no reinstall,
        // because the callback reads mHandler at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rowTimelineBlockScoreboardButton.setOnClickListener(mCallback5);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // block != null
        boolean blockJavaLangObjectNull = false;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard block1 = mBlock;
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockScoreboardViewHolder handler1 = mHandler;

        handlerJavaLangObjectNull = (handler1) != (null);
        blockJavaLangObjectNull = (block1) != (null);
        // A click is ignored while either the handler or the block is null; for example, a tap
        // before setBlock leaves block1 null, so onClickScoreboard is not called.
        if (blockJavaLangObjectNull && handlerJavaLangObjectNull) {


            handler1.onClickScoreboard(callbackArg_0, block1.isProtected());
        }
    }
}
