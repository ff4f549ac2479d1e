/*
 * Implements the link-row binding with a bit mask that records which inputs changed and applies
 * them to the views on the next rebind. The setters and the header-change hook set bits in
 * mDirtyFlags under the instance lock. executeBindings takes and clears the mask in one step. It
 * updates the automation hint, the header's block, the text and the thumbnail when the block bit
 * or the full-invalidation bit is set, and it installs the click listeners only on a full
 * invalidation. Two listeners are built with ids 1 and 2, and either id in
 * _internalCallbackOnClick forwards the current block to the handler.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;

public class TimelineRowBlockLinkBindingImpl extends TimelineRowBlockLinkBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 5 binding slots. The view at slot 1 includes timeline_row_header, and that
     * include's binding lands in slot 4, which the private constructor casts to
     * TimelineRowHeaderBinding.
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
        // Null means mapBindings looks up no views by plain id, only the tagged views and the
        // included binding.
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

    public TimelineRowBlockLinkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns slots 0 to 4, which the private
        // constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, id 0, the header binding; its changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (nl.bririlio.android.core.ui.AspectRatioImageView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rowTimelineBlockText.setTag(null);
        this.rowTimelineBlockThumbnail.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 2);
        // Id 1, handled by case 1; attached to the RelativeLayout in slot 1.
        mCallback4 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the full-invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Earlier bits can be dropped because 0x8 alone makes
                // executeBindings rerun every block-dependent update and reinstall both listeners.
                mDirtyFlags = 0x8L;
        }
        // Makes the included header rebind fully as well.
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this row is set or if the header has pending work of
        // its own.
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
            // Bit 0x2 triggers no view work in executeBindings, because 0x2 & 0xc == 0 and 0x2 &
            // 0x8 == 0. The listeners read mHandler when clicked, so a new handler takes effect
            // without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockLink Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Example: with the mask at 0x4, 0x4 & 0xc == 0x4, so the next executeBindings reads
            // the new block's image and text and pushes them to the hint, header, text and
            // thumbnail.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included header binding.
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
        // Only a whole-binding change (BR._all) from the header counts. It sets bit 0x1, which
        // keeps hasPendingBindings true, though executeBindings tests no view update against it.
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
        // Taking the snapshot and clearing under the lock means a setter that runs meanwhile sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder handler = mHandler;
        java.lang.String rowTimelineBlockTextTextValue = null;
        int rowTimelineBlockThumbnailTempImageRes = 0;
        int rowTimelineBlockThumbnailImageRes = 0;
        nl.bririlio.android.livetimeline.models.blocks.components.Image blockImage = null;
        java.lang.String blockText = null;
        nl.bririlio.android.livetimeline.models.blocks.BlockLink block = mBlock;

        // 0xc is the block bit (0x4) plus the full-invalidation bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // placeholder attribute shown while the image loads
                rowTimelineBlockThumbnailTempImageRes = R.attr.timeline_image_placeholder;
            // A null block leaves image and text null, and the views are still bound with those
            // nulls.
            if (block != null) {
                // read block.image
                blockImage = block.getImage();
                // read block.text
                blockText = block.getText();
            }

                rowTimelineBlockTextTextValue = blockText;
        }
        // The hint and header receive the block itself, the text view gets the block's text, and
        // the thumbnail gets the block's Image with the placeholder attribute.
        if ((dirtyFlags & 0xcL) != 0) {

            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.rowTimelineBlockSectionTitle.setBlock(block);
            TextViewBindingAdapter.setText(this.rowTimelineBlockText, rowTimelineBlockTextTextValue);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.rowTimelineBlockThumbnail, 0, rowTimelineBlockThumbnailImageRes, blockImage, rowTimelineBlockThumbnailTempImageRes, 0f, false, null);
        }
        // Set only on a full invalidation. The listeners fetch handler and block when clicked, so
        // setHandler or setBlock never needs to reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.rowTimelineBlockThumbnail.setOnClickListener(mCallback3);
        }
        // The header's own pending bindings run at the end of every pass.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids act alike. Each reads mHandler and mBlock at click time and, when a handler is
        // set, calls onClickLink with the block, which may be null. With no handler the click does
        // nothing.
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
