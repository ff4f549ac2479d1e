/*
 * Binds a BlockImage and a click handler to an image card row. The block's image is loaded into
 * rowTimelineBlockImage, and its HTML text fills a text view that is hidden when the text is
 * empty. A second image view shows only when the block has a link, and the block is also handed to
 * the included header binding. Setters record what changed as bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and updates only the views that depend
 * on them. A tap on the image goes through mCallback6 to _internalCallbackOnClick, which reads the
 * handler and block current at that moment.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.BlockImage;

public class TimelineRowBlockImageV2BindingImpl extends TimelineRowBlockImageV2Binding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots. The timeline_row_header layout is included inside the view in slot 1 and
     * its binding takes slot 5. The constructor's casts show the rest: 0 card, 1 RelativeLayout, 2
     * link ImageView, 3 AspectRatioImageView, 4 text view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {5},
            new int[] {R.layout.timeline_row_header});
        // No view is looked up by id; every slot is filled from binding tags and the include
        // table.
        sViewsWithIds = null;
    }
    /**
     * Bits as used below: 0x1 header binding changed, 0x2 handler set, 0x4 block set, 0x8 full
     * rebind. The field starts at -1 (all bits set), but the constructor's invalidateAll call
     * overwrites it with 0x8 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and returns the six-slot array that the private
     * constructor unpacks.
     */
    public TimelineRowBlockImageV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockImageV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included header binding is the only observed field,
        // seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.core.ui.AspectRatioImageView) bindings[3]
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[5]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the binding tag mapBindings used to find this view; the same is done for each
        // tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rowTimelineBlockImage.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Schedules the first full pass; no block values reach the views until that pass runs.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x8 rather than OR-ing. That is enough because every mask
     * executeBindings checks includes 0x8. The header is invalidated too, so both redraw in the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has any dirty bit or the included header still has work. The
     * header check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a value by its BR id and returns false for any id other than handler and block. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((RowTimelineBlockImageViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((BlockImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives no view update, because clicks read mHandler when they happen.
     */
    @Override
    public void setHandler(@Nullable RowTimelineBlockImageViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in the 0xc mask, so the next pass recomputes every block-driven view and hands
     * the block to the header.
     */
    @Override
    public void setBlock(@Nullable BlockImage Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included header so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header binding, is observed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1, and returning true lets the base class
     * schedule a rebind. Bit 0x1 lies outside the masks in executeBindings, so its effect comes
     * through the executeBindingsOn call at the end of each pass.
     */
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the bits under the lock means a setter called during the pass marks
     * work for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blockImageText = null;
        int blockImageTextVISIBLEGONE = 0;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.BlockImage block = mBlock;
        nl.bririlio.android.livetimeline.models.blocks.components.Image blockImageImage = null;
        nl.bririlio.android.livetimeline.models.blocks.components.Link blockImageLink = null;
        boolean blockImageTextBoolean = false;
        boolean blockImageLinkNULL = false;
        int blockImageLinkNULLVISIBLEGONE = 0;
        int rowTimelineBlockImageTimelineImagePlaceholder = 0;

        // Runs when the block changed (0x4) or a full rebind is pending (0x8). A null block leaves
        // text, link and image null, so both the text view and the link view become GONE. For
        // example, a block with no text but a link hides mboundView4 and shows mboundView2.
        if ((dirtyFlags & 0xcL) != 0) {
            // An attribute id (R.attr), not a resolved resource, handed to loadImage below.
            rowTimelineBlockImageTimelineImagePlaceholder = R.attr.timeline_image_placeholder;

            if (block != null) {
                // read block.image
                blockImageImage = block.getImage();
                // read block.text
                blockImageText = block.getText();
                // read block.link
                blockImageLink = block.getLink();
            }

            // read TextUtils.isEmpty(block.text)
            blockImageTextBoolean = android.text.TextUtils.isEmpty(blockImageText);
            // read block.link == null
            blockImageLinkNULL = (blockImageLink) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(blockImageTextBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(blockImageLinkNULL) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read TextUtils.isEmpty(block.text) ? View.GONE : View.VISIBLE
            blockImageTextVISIBLEGONE = ((blockImageTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read block.link == null ? View.GONE : View.VISIBLE
            blockImageLinkNULLVISIBLEGONE = ((blockImageLinkNULL) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // setHtmlText and loadImage also run with null values when the block is null.
        if ((dirtyFlags & 0xcL) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.mboundView2.setVisibility(blockImageLinkNULLVISIBLEGONE);
            this.mboundView4.setVisibility(blockImageTextVISIBLEGONE);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.mboundView4, blockImageText);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.rowTimelineBlockImage, 0, 0, blockImageImage, rowTimelineBlockImageTimelineImagePlaceholder, 0f, false, (com.squareup.picasso.Callback) null);
            // The header receives the same block; its own bindings are flushed by
            // executeBindingsOn at the end of this pass.
            this.rowTimelineBlockSectionTitle.setBlock(block);
        }
        // The listener is attached only on a full rebind; handler or block changes do not touch
        // it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowTimelineBlockImage.setOnClickListener(mCallback6);
        }
        // Runs the header's pending work now, after it received the block, so header and row
        // update in the same pass.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockImage block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is not checked because mCallback6 is the only listener. With no handler the tap
        // does nothing, and the block is passed even when null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClickImage(block);
        }
    }
}
