/*
 * Binds a BlockTweet and a RowTimelineBlockTweetViewHolder handler to a tweet row card, and sends
 * two kinds of click back to the handler. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * in one locked step. When the block bit 0x4 or the full-refresh bit 0x8 is set, it pushes text,
 * visibility and image loads into the views. Click listeners are attached only on a full refresh,
 * and each click reads the block and handler current at that moment. A nested header binding
 * shares the block, the lifecycle owner, invalidation and pending-binding checks, and is executed
 * at the end of every bind pass.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.models.blocks.BlockTweet;

/**
 * Implementing Listener lets the two OnClickListener objects built in the constructor call back
 * into _internalCallbackOnClick with their source ids.
 */
public class TimelineRowBlockTweetBindingImpl extends TimelineRowBlockTweetBinding
        implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, indices 0 to 12, match the count handed to mapBindings. The include
        // entry puts the timeline_row_header binding in slot 11, under the view in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"timeline_row_header"},
                new int[]{11},
                new int[]{R.layout.timeline_row_header});
        // Maps the icon's view id to slot 12, which the constructor passes on as the icon
        // ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_timeline_block_tweet_icon, 12);
    }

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
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-element array, which the private constructor
     * unpacks by index.
     */
    public TimelineRowBlockTweetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TimelineRowBlockTweetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the header binding is local field 0, which
        // onFieldChange handles. The slot indices used here must stay in step with the static
        // include and id tables.
        super(bindingComponent, root, 1
                , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.support.percent.PercentFrameLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Each setTag(null) clears the tag the view carried for mapping once the view has been
        // captured in a field.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rowTimelineBlockTweetImageFrame.setTag(null);
        this.rowTimelineBlockTweetText.setTag(null);
        this.rowTimelineBlockTweetTimestamp.setTag(null);
        this.rowTimelineBlockTweetUserIcon.setTag(null);
        this.rowTimelineBlockTweetUserName.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 is the tweet body click
        // and 2 is the media frame click, both wired in executeBindings.
        mCallback14 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 2);
        // Starting with bit 0x8 set makes the first executeBindings run every branch, including
        // the listener wiring.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 means the header binding changed, 0x2 the handler was set, 0x4 the
     * block was set and 0x8 a full refresh. Assigning 0x8 replaces any pending bits, but 0x8 alone
     * still passes both the 0xc and the 0x8 checks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this row has dirty bits or the nested header binding does. The lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Returns false for any variable id other than handler or block. A value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder) variable);
        } else if (BR.block == variableId) {
            setBlock((BlockTweet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x2 gates nothing in executeBindings, because the handler is read only when a
            // click arrives. The rebind still runs the header pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setBlock(@Nullable BlockTweet Block) {
        this.mBlock = Block;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so the next bind re-reads every block property
            // and reloads both images. It does not re-attach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    /**
     * Forwarded so the nested header binding follows the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header binding counted by the constructor's field count of 1, is
     * handled. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change to all of the header's properties (BR._all) sets bit 0x1 and returns true. A
     * single-property change returns false and sets nothing.
     */
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore leaves fresh bits for a later pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String formatTweetTimeStampHandlerSocialTimestamp = null;
        int blockSocialTextEmptyViewGONEViewVISIBLE = 0;
        int attrTimelineImagePlaceholder = 0;
        int blockHasMediaViewVISIBLEViewGONE = 0;
        boolean blockHasMedia = false;
        boolean blockSocialTextEmpty = false;
        nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia blockFirstMedia = null;
        nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia blockFirstMediaForVideo = null;
        java.lang.String formatTweetTimeStampBlockSocialTimestamp = null;
        int blockTextEmptyViewGONEViewVISIBLE = 0;
        boolean blockTextEmpty = false;
        java.lang.String blockText = null;
        boolean blockFirstMediaIsVideo = false;
        int tempBool0ViewVISIBLEViewGONE = 0;
        java.lang.String blockSocialText = null;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.BlockTweet block = mBlock;
        java.lang.String blockFirstMediaUrl = null;
        java.lang.String blockSocialAvatar = null;
        java.lang.String blockSocialUsername = null;

        // 0xc covers block (0x4) or full refresh (0x8). Example: after setBlock alone, dirtyFlags
        // is 0x4, and 0x4 & 0xc = 0x4, so this branch runs. Since 0x4 & 0x8 = 0, the listener
        // wiring is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // placeholder shown while the avatar loads
            attrTimelineImagePlaceholder = R.attr.timeline_image_placeholder;
            // With a null block, every read below keeps its default. Both text views and the media
            // frame end up GONE, and the username gets null.
            if (block != null) {
                // read block::socialAvatar
                blockSocialAvatar = block.getSocialAvatar();
                // read block::socialText
                blockSocialText = block.getSocialText();
                // read block::socialUsername
                blockSocialUsername = block.getSocialUsername();
                // read block::socialTimestamp
                formatTweetTimeStampBlockSocialTimestamp = block.getSocialTimestamp();
                // read block::text
                blockText = block.getText();
                // read block.hasMedia
                blockHasMedia = block.hasMedia();
                // read block::firstMedia
                blockFirstMedia = block.firstMedia();
                // firstMedia() is called a second time for the video check, so the URL and the
                // video flag come from two separate calls.
                blockFirstMediaForVideo = block.firstMedia();
            }
            // read TextUtils.isEmpty(block::socialText)
            blockSocialTextEmpty = android.text.TextUtils.isEmpty(blockSocialText);
            // read formatTweetTimeStamp(block::socialTimestamp)
            formatTweetTimeStampHandlerSocialTimestamp = nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatTweetTimestamp(formatTweetTimeStampBlockSocialTimestamp);
            // read TextUtils.isEmpty(block::text)
            blockTextEmpty = android.text.TextUtils.isEmpty(blockText);
            if ((dirtyFlags & 0xcL) != 0) {
                if (blockHasMedia) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read block.hasMedia ? View.VISIBLE : View.GONE
            blockHasMediaViewVISIBLEViewGONE = ((blockHasMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xcL) != 0) {
                if (blockSocialTextEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (blockTextEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The media URL stays null when there is no first media, and that null is still handed
            // to the image loader for mboundView5.
            if (blockFirstMedia != null) {
                // read block::firstMedia::url
                blockFirstMediaUrl = blockFirstMedia.getUrl();
            }
            if (blockFirstMediaForVideo != null) {
                // read block::firstMedia::video
                blockFirstMediaIsVideo = blockFirstMediaForVideo.isVideo();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (blockFirstMediaIsVideo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read TextUtils.isEmpty(block::socialText) ? View.GONE : View.VISIBLE
            blockSocialTextEmptyViewGONEViewVISIBLE = ((blockSocialTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(block::text) ? View.GONE : View.VISIBLE
            blockTextEmptyViewGONEViewVISIBLE = ((blockTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read blockFirstMedia.isVideo ? View.VISIBLE : View.GONE
            tempBool0ViewVISIBLEViewGONE = ((blockFirstMediaIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when the block changed or a full refresh was requested.
        // Handler-only or header-only changes go straight to the header pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView2 and the tweet text become GONE when their string is null or empty. The
            // media frame shows only when hasMedia() is true, and mboundView6 only when the first
            // media isVideo(). Example: text "" with one video item hides mboundView2 and shows
            // both the frame and mboundView6.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blockText);
            this.mboundView2.setVisibility(blockTextEmptyViewGONEViewVISIBLE);
            // This media load passes 0 in the slot where the avatar load below passes the
            // placeholder attribute. It passes 0f in the two slots where the avatar load passes
            // the social_avatar_size dimension.
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.mboundView5,
                    0f, 0f, 0,
                    blockFirstMediaUrl, 0, 0f, false,
                    0f, false, false,
                    (com.squareup.picasso.Callback) null);
            this.mboundView6.setVisibility(tempBool0ViewVISIBLEViewGONE);
            // The block is handed to the header binding here, and that binding's own bind runs at
            // the end of this method.
            this.rowTimelineBlockSectionTitle.setBlock(block);
            this.rowTimelineBlockTweetImageFrame.setVisibility(blockHasMediaViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetText, blockSocialText);
            this.rowTimelineBlockTweetText.setVisibility(blockSocialTextEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetTimestamp, formatTweetTimeStampHandlerSocialTimestamp);
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.rowTimelineBlockTweetUserIcon,
                    0f, 0f, 0,
                    blockSocialAvatar, attrTimelineImagePlaceholder,
                    rowTimelineBlockTweetUserIcon.getResources().getDimension(R.dimen.social_avatar_size), false,
                    rowTimelineBlockTweetUserIcon.getResources().getDimension(R.dimen.social_avatar_size), false, false,
                    (com.squareup.picasso.Callback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetUserName, blockSocialUsername);
        }
        // Listeners are attached only on a full refresh, including the one from the constructor's
        // invalidateAll. They read block and handler at click time, so a new block or handler
        // needs no re-wiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback13);
            this.rowTimelineBlockTweetImageFrame.setOnClickListener(mCallback14);
        }

        // Runs on every pass, whatever bits were set, so the block given to the header above, or a
        // header change flagged by 0x1, is applied now.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }

    /**
     * The click listeners call this with the id given at construction: 1 for mboundView3 and 2 for
     * the media frame. Block and handler are read into locals once, so the null check and the call
     * see the same values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockTweet block = mBlock;
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder handler = mHandler;


        switch (sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                // A null handler makes the click do nothing. The block is not checked and may
                // reach the handler as null.
                if (handlerJavaLangObjectNull) {


                    handler.onClickTweet(block);
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickTweetMedia(block);
                }
                break;
            }
        }
    }
}
