/*
 * Implements the v2 link-row binding with the same dirty-bit scheme as
 * TimelineRowBlockLinkBindingImpl. Setters and the header hook OR bits into mDirtyFlags under the
 * lock. executeBindings atomically takes the mask, refreshes the hint, the header block, the
 * HTML-formatted text and the thumbnail when the block or full-invalidation bit is set, and wires
 * the click listeners only on a full invalidation. Listener ids 1 and 2 both route in
 * _internalCallbackOnClick to the handler's onClickLink with the current block.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;

public class TimelineRowBlockLinkV2BindingImpl extends TimelineRowBlockLinkV2Binding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    /**
     * Five binding slots: the view at slot 1 includes timeline_row_header, whose binding is stored
     * in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {4},
            new int[] {nl.bririlio.android.livetimeline.R.layout.timeline_row_header});
        // No views are resolved by plain id; only the tagged views and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public TimelineRowBlockLinkV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five slots that the private constructor casts to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockLinkV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the header binding (local id 0) is observed.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (nl.bririlio.android.core.ui.AspectRatioImageView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Removes the binding tags once mapBindings has located the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rowTimelineBlockText.setTag(null);
        this.rowTimelineBlockThumbnail.setTag(null);
        // Links this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // listeners
        mCallback3 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to case 1; this listener is placed on the RelativeLayout in slot 1.
        mCallback4 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting mask with 0x8 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 by itself reruns every block-dependent update
                // and reattaches the listeners, so any bits set earlier add nothing.
                mDirtyFlags = 0x8L;
        }
        // The included header is fully invalidated along with this row.
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any row bit is set or while the header has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowTimelineBlockSectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 & 0xc and 0x2 & 0x8 are both 0, so a handler change updates no views. Clicks
            // look up mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockLink Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Trace: the mask becomes 0x4, 0x4 & 0xc is nonzero, and the next pass re-reads the
            // block's image and text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header binding follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only BR._all from the header marks bit 0x1. That bit keeps hasPendingBindings true, but
        // executeBindings checks no view update against it.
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
        // Reading and zeroing the mask under one lock keeps a concurrent setter's bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder handler = mHandler;
        int rowTimelineBlockThumbnailTempImageRes = 0;
        java.lang.String rowTimelineBlockTextTextValue = null;
        nl.bririlio.android.livetimeline.models.blocks.components.Image blockImage = null;
        int rowTimelineBlockThumbnailImageRes = 0;
        java.lang.String blockText = null;
        nl.bririlio.android.livetimeline.models.blocks.BlockLink block = mBlock;

        // 0xc combines the block bit 0x4 and the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // placeholder attribute shown while the image loads
                rowTimelineBlockThumbnailTempImageRes = R.attr.timeline_image_placeholder;
            // With a null block, image and text stay null and are still pushed to the views.
            if (block != null) {
                // read block.image
                blockImage = block.getImage();
                // read block.text
                blockText = block.getText();
            }

                rowTimelineBlockTextTextValue = blockText;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.rowTimelineBlockSectionTitle.setBlock(block);
            // Routes the text through CustomDataBindingAdapters.setHtmlText instead of
            // TextViewBindingAdapter.setText. This is the one difference in executeBindings from
            // TimelineRowBlockLinkBindingImpl.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.rowTimelineBlockText, rowTimelineBlockTextTextValue);
            // The block's Image and the placeholder attribute are the only non-constant arguments.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.rowTimelineBlockThumbnail, 0, rowTimelineBlockThumbnailImageRes, blockImage, rowTimelineBlockThumbnailTempImageRes, 0f, false, null);
        }
        // Attached only on a full invalidation. The listeners read handler and block at click
        // time, so they never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.rowTimelineBlockThumbnail.setOnClickListener(mCallback3);
        }
        // Runs after this row's own updates on every pass.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 behave the same. Each takes mHandler and mBlock at click time and calls
        // onClickLink with the block, possibly null, when a handler is present. Otherwise the
        // click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Handler
                nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // Block
                nl.bririlio.android.livetimeline.models.blocks.BlockLink block = mBlock;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickLink(block);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Handler
                nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // Block
                nl.bririlio.android.livetimeline.models.blocks.BlockLink block = mBlock;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickLink(block);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowTimelineBlockSectionTitle
        flag 1 (0x2L): handler
        flag 2 (0x4L): block
        flag 3 (0x8L): null
    flag mapping end*/
}
