/*
 * Binds the image row: the card root gets an automation hint, a link indicator is shown only when
 * the block has a link, the caption is hidden when its text is empty, the aspect-ratio image is
 * loaded from the block's image with a theme placeholder attribute, and the included header gets
 * the same block. Setters set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the mask, works out the visibilities once, applies them, then runs the header's own
 * pending bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * header. A click on the image hands the current block to the handler, if one is set.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

public class TimelineRowBlockImageBindingImpl extends TimelineRowBlockImageBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized for six binding slots: the header layout included in slot 1 (the
        // RelativeLayout) lands in slot 5. No id lookups are needed, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {5},
            new int[] {nl.bririlio.android.livetimeline.R.layout.timeline_row_header});
        sViewsWithIds = null;
    }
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
    private final android.view.View.OnClickListener mCallback15;

    public TimelineRowBlockImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 card, 1 RelativeLayout, 2 link icon, 3 aspect-ratio image, 4 caption, 5 header
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the header binding, so its changes arrive at onFieldChange
        // as case 0.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.core.ui.AspectRatioImageView) bindings[3]
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[5]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rowTimelineBlockImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        // Runs the first full pass, which sets the initial views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full pass; 0xc also matches it, so the first pass recomputes
                // every block view as well as attaching the listener.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so a full rebind covers both layouts.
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
        // Pending work in the header counts even when this binding's own mask is zero.
        if (rowTimelineBlockSectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockImage) variable);
        }
        else {
            // Unknown ids leave both fields untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is outside both the 0xc and 0x8 tests, because the handler is only read at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockImage Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x4 falls inside 0xc, so a new block recomputes every block-derived view on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header's views the same lifecycle owner as this row.
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header binding registered through the local field count of 1.
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only a change to all fields sets bit 0x1; a change to a single field returns false and
        // sets nothing.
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
            // Copied and cleared under the lock so a setter running during this pass keeps its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.BlockImage block = mBlock;
        // block.getImage()
        nl.bririlio.android.livetimeline.models.blocks.components.Image block_Image = null;
        // TextUtils.isEmpty(blockTextStr)
        boolean blockTextStrJavaLangObjectNullBoolean = false;
        int blockLinkJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int blockTextStrJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // block.getText()
        java.lang.String blockTextStr = null;
        // block != null
        boolean blockJavaLangObjectNull = false;
        int imageResPlaceholder = 0;
        // block.getLink()
        nl.bririlio.android.livetimeline.models.blocks.components.Link block_Link = null;
        // block.getLink() == null
        boolean blockLinkJavaLangObjectNull = false;

        // 0xc matches a block change (0x4) or a full pass (0x8). With a null block, the image,
        // link and text all stay null, so the link icon and caption end up GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // The theme attribute id is passed through as is, not turned into a drawable here.
            imageResPlaceholder = nl.bririlio.android.livetimeline.R.attr.timeline_image_placeholder;

            blockJavaLangObjectNull = (block) != (null);
            if (blockJavaLangObjectNull) {
                block_Image = block.getImage();
                block_Link = block.getLink();
                blockTextStr = block.getText();
            }

            blockLinkJavaLangObjectNull = (block_Link) == (null);

            // isEmpty treats null and an empty string the same, so a block with no text hides the
            // caption.
            blockTextStrJavaLangObjectNullBoolean = android.text.TextUtils.isEmpty(blockTextStr);

            // These bits record, in the local copy only, which branch of each visibility choice
            // was taken; the mapping is listed at the end of the class.
            if (blockTextStrJavaLangObjectNullBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if (blockLinkJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // Example: text "Hi" and a non-null link give 0x40 and 0x10, with both the caption and
            // the link icon VISIBLE.
            if (blockTextStrJavaLangObjectNullBoolean) {
                    blockTextStrJavaLangObjectNullViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                    blockTextStrJavaLangObjectNullViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            if (blockLinkJavaLangObjectNull) {
                    blockLinkJavaLangObjectNullViewGONEViewVISIBLE = android.view.View.GONE;
            }
            else {
                    blockLinkJavaLangObjectNullViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // All block-driven updates happen together in one guarded group, so they always
            // reflect the same block snapshot.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.mboundView2.setVisibility(blockLinkJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, blockTextStr);
            this.mboundView4.setVisibility(blockTextStrJavaLangObjectNullViewVISIBLEViewGONE);

            // The image is reloaded on every block change or full pass, with no completion
            // callback.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.rowTimelineBlockImage, 0, 0, block_Image, imageResPlaceholder, 0.0F, false, (com.squareup.picasso.Callback) null);
            // execute block section header binding
            rowTimelineBlockSectionTitle.setBlock(block);
        }
        // The click listener is only attached again on a full pass; a block or handler change does
        // not touch it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowTimelineBlockImage.setOnClickListener(mCallback15);
        }
        // Runs after setBlock on the header, so the header shows its new block in this same pass
        // instead of waiting for its own scheduled rebind.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.onClickImage(block)
        nl.bririlio.android.livetimeline.models.blocks.BlockImage block = null;
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockImageViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockImage block_1 = mBlock;



        // A click is ignored while no handler is set; the block is passed as read and may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            block = block_1;

            handler.onClickImage(block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowTimelineBlockSectionTitle
        flag 1 (0x2L): handler
        flag 2 (0x4L): block
        flag 3 (0x8L): null
        flag 4 (0x10L): block.getLink() == null ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): block.getLink() == null ? View.GONE : View.VISIBLE (true)
        flag 6 (0x40L): TextUtils.isEmpty(block.getText()) ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): TextUtils.isEmpty(block.getText()) ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
