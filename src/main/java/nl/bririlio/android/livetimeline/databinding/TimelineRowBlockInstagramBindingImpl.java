/*
 * Binds a BlockInstagram and its handler to an Instagram card row. The row shows the block text as
 * HTML, the post image, a video marker, the social text, username, formatted timestamp and avatar,
 * plus an included header that also receives the block. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits, derives
 * visibility from which fields are empty or null, and writes every block-driven view in one pass.
 * Two click adapters, source ids 1 and 2, route taps on the post area and on the media frame
 * through _internalCallbackOnClick to the handler.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;

public class TimelineRowBlockInstagramBindingImpl extends TimelineRowBlockInstagramBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    /**
     * Thirteen slots. The header layout is included inside the LinearLayout in slot 1, with its
     * binding in slot 11. The social icon is found by id into slot 12, and slots 0 to 10 are the
     * tagged views unpacked in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {11},
            new int[] {R.layout.timeline_row_header});
        // Only the social icon is looked up by view id. It gets no setTag(null), and
        // executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_timeline_block_social_icon, 12);
    }
    /**
     * Bits: 0x1 header binding changed, 0x2 handler, 0x4 block, 0x8 full rebind. The field starts
     * at -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final nl.bririlio.android.core.ui.AspectRatioImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback10;

    public TimelineRowBlockInstagramBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockInstagramBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the header binding is the only observed field. The casts
        // fix the slot layout: 11 header, 12 social icon, 4 image frame, 7 social text, 10
        // timestamp, 8 user icon, 9 username.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the binding tag mapBindings used to find each tagged view. Slot 12 does not
        // appear because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (nl.bririlio.android.core.ui.AspectRatioImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rowTimelineBlockSocialImageFrame.setTag(null);
        this.rowTimelineBlockSocialText.setTag(null);
        this.rowTimelineBlockSocialTimestamp.setTag(null);
        this.rowTimelineBlockSocialUserIcon.setTag(null);
        this.rowTimelineBlockSocialUserName.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first full pass; block values reach the views only when it runs.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x8, which every mask in executeBindings includes. It also
     * invalidates the header, so both redraw in the next pass.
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
     * True while this binding has dirty bits or the header still has pending work.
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
     * Dispatches by BR id and returns false for unknown ids. An object of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((RowTimelineBlockInstagramViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((BlockInstagram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives no view update, because clicks read mHandler at the moment they happen.
     */
    @Override
    public void setHandler(@Nullable RowTimelineBlockInstagramViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is within the 0xc mask, so the next pass recomputes all block-driven views and
     * passes the block to the header.
     */
    @Override
    public void setBlock(@Nullable BlockInstagram Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    /**
     * Keeps the header's lifecycle owner in step with this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header binding; any other id returns false.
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
     * Only a BR._all change sets 0x1, and returning true lets the base class schedule a rebind.
     * Bit 0x1 lies outside the masks below, so its effect comes through the executeBindingsOn call
     * that ends each pass.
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
     * Taking and clearing the bits under the lock means a setter running during the pass marks
     * work for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blockInstagramSocialText = null;
        java.lang.String blockInstagramText = null;
        java.lang.String blockInstagramSocialTimestampDate = null;
        java.lang.String blockInstagramSocialUserName = null;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder handler = mHandler;
        int blockInstagramVideoVISIBLEGONE = 0;
        nl.bririlio.android.livetimeline.models.blocks.components.Image blockInstagramImage = null;
        boolean blockInstagramTextBoolean = false;
        int blockInstagramTextisEmptyVISIBLEGONE = 0;
        int blockInstagramSocialTextisEmptyVISIBLEGONE = 0;
        boolean blockInstagramSocialTextBoolean = false;
        boolean blockInstagramImageJavaLangObjectNull = false;
        boolean blockInstagramVideoJavaLangObjectNull = false;
        boolean blockInstagramImageOrVideo = false;
        int blockInstagramSocialImageFrameVISIBLEGONE = 0;
        nl.bririlio.android.livetimeline.models.blocks.components.Video blockInstagramVideo = null;
        nl.bririlio.android.livetimeline.models.blocks.BlockInstagram block = mBlock;
        java.lang.String blockInstagramSocialAvatar = null;
        int mboundView5TimelineImagePlaceholder = 0;

        // Runs when the block changed or a full rebind is pending. With a null block every read
        // stays null, so both text views, the video marker and the media frame turn GONE.
        // loadImage and loadImageFromSrc then receive null sources.
        if ((dirtyFlags & 0xcL) != 0) {
                mboundView5TimelineImagePlaceholder = R.attr.timeline_image_placeholder;

                // Each getter is read only for a non-null block. The timestamp variable first
                // holds the raw value and is then overwritten with its formatTweetTimestamp
                // result, so only the formatted string reaches the view.
                if (block != null) {
                    // read block.social.avatar
                    blockInstagramSocialAvatar = block.getSocialAvatar();
                    // read block.image
                    blockInstagramImage = block.getImage();
                    // read block.social.text
                    blockInstagramSocialText = block.getSocialText();
                    // read block.social.username
                    blockInstagramSocialUserName = block.getSocialUsername();
                    // read block.social.timestamp
                    blockInstagramSocialTimestampDate = block.getSocialTimestamp();
                    // The block text, shown as HTML in mboundView2, is separate from the social
                    // text shown in rowTimelineBlockSocialText.
                    blockInstagramText = block.getText();
                    // read block.video
                    blockInstagramVideo = block.getVideo();
                }

            // read block.image != null
            blockInstagramImageJavaLangObjectNull = (blockInstagramImage) != (null);
            // read TextUtils.isEmpty(block.social.text)
            blockInstagramSocialTextBoolean = android.text.TextUtils.isEmpty(blockInstagramSocialText);
            // read DataFormatter.formatTweetTimestamp(block.social.timestamp)
            blockInstagramSocialTimestampDate = nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatTweetTimestamp(blockInstagramSocialTimestampDate);
            // Null or empty text counts as empty under TextUtils.isEmpty and hides mboundView2.
            blockInstagramTextBoolean = android.text.TextUtils.isEmpty(blockInstagramText);
            // read block.video != null
            blockInstagramVideoJavaLangObjectNull = (blockInstagramVideo) != (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(blockInstagramImageJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(blockInstagramSocialTextBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(blockInstagramTextBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(blockInstagramVideoJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The sense differs between views: both text views are GONE when empty, while the
            // video marker is VISIBLE only when a video exists.
            blockInstagramTextisEmptyVISIBLEGONE = ((blockInstagramTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(block.social.text) ? View.GONE : View.VISIBLE
            blockInstagramSocialTextisEmptyVISIBLEGONE = ((blockInstagramSocialTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read block.video != null ? View.VISIBLE : View.GONE
            blockInstagramVideoVISIBLEGONE = ((blockInstagramVideoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The media frame is VISIBLE when the block has an image, a video or both. For example, a
        // block with no image but with a video shows both frame and marker, while the post image
        // is loaded from a null source.
        if ((dirtyFlags & 0xcL) != 0) {
            // read (block.image != null) || (block.video != null)
            blockInstagramImageOrVideo = blockInstagramImageJavaLangObjectNull || blockInstagramVideoJavaLangObjectNull;
            if((dirtyFlags & 0xcL) != 0) {
                if(blockInstagramImageOrVideo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read ((block.image != null) || (block.video != null)) ? View.VISIBLE : View.GONE
            blockInstagramSocialImageFrameVISIBLEGONE = ((blockInstagramImageOrVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Social text, username and timestamp go through TextViewBindingAdapter.setText, while the
        // block text uses the HTML adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.mboundView2.setVisibility(blockInstagramTextisEmptyVISIBLEGONE);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.mboundView2, blockInstagramText);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.mboundView5, 0, 0, blockInstagramImage, mboundView5TimelineImagePlaceholder, 0f, false, (com.squareup.picasso.Callback) null);
            this.mboundView6.setVisibility(blockInstagramVideoVISIBLEGONE);
            // The header gets the block here and is flushed by executeBindingsOn at the end of the
            // pass.
            this.rowTimelineBlockSectionTitle.setBlock(block);
            this.rowTimelineBlockSocialImageFrame.setVisibility(blockInstagramSocialImageFrameVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockSocialText, blockInstagramSocialText);
            this.rowTimelineBlockSocialText.setVisibility(blockInstagramSocialTextisEmptyVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockSocialTimestamp, blockInstagramSocialTimestampDate);
            // The social_avatar_size dimension is read from resources as a float in pixels and
            // passed in two argument slots; it is read again on every pass.
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.rowTimelineBlockSocialUserIcon, 0f, 0f, 0, blockInstagramSocialAvatar, 0, rowTimelineBlockSocialUserIcon.getResources().getDimension(R.dimen.social_avatar_size), false, rowTimelineBlockSocialUserIcon.getResources().getDimension(R.dimen.social_avatar_size), false, false, (com.squareup.picasso.Callback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockSocialUserName, blockInstagramSocialUserName);
        }
        // Listeners are attached only on a full rebind, not when the block or handler changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback10);
            this.rowTimelineBlockSocialImageFrame.setOnClickListener(mCallback11);
        }
        // Runs the header's pending bindings in this pass, after it received the block.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockInstagram block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Id 2 from the media frame calls onClickInstagramMedia and id 1 from mboundView3 calls
        // onClickInstagram. Any other id, or a null handler, does nothing. The block is passed as
        // read at tap time and may be null.
        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickInstagramMedia(block);
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickInstagram(block);
                }
                break;
            }
        }
    }
}
