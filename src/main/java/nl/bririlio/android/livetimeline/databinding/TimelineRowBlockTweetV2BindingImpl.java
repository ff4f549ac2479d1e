/*
 * Binds a BlockTweet and a RowTimelineBlockTweetViewHolder handler onto a tweet row: the card, an
 * included header, the tweet text, a media image with a video marker, and the avatar, user name
 * and timestamp. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under a lock, derives display values from the block and writes
 * them to the views. It attaches the two click listeners only on a full invalidate, and their
 * clicks come back through _internalCallbackOnClick with source id 1 or 2 and go to the handler.
 * The included header binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this binding.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

public class TimelineRowBlockTweetV2BindingImpl extends TimelineRowBlockTweetV2Binding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match the count passed to mapBindings. setIncludes on slot 1 places the
        // timeline_row_header layout in bindings[11], which the super call turns into
        // rowTimelineBlockSectionTitle.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {11},
            new int[] {nl.bririlio.android.livetimeline.R.layout.timeline_row_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no binding expression, so it is found by id and put into slot
        // 12, then passed to the super constructor as the icon.
        sViewsWithIds.put(nl.bririlio.android.livetimeline.R.id.row_timeline_block_tweet_icon, 12);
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
    /**
     * Built once in the constructor with source id 1; a click on mboundView3 ends in
     * handler.onClickTweet.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 2; a click on the image frame ends in handler.onClickTweetMedia.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public TimelineRowBlockTweetV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-entry array. Slots 0 to 10 hold
        // tagged views, 11 holds the include and 12 holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockTweetV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the header binding, local
        // field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.support.percent.PercentFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so it no longer carries it
        // after binding.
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
        // Attaches this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 1);
        mCallback10 = new nl.bririlio.android.livetimeline.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit before the first pass, so the first executeBindings writes
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. executeBindings tests 0xc for the view values and 0x8
                // for the listeners, so 0x8 alone passes both tests (0x8 & 0xc = 0x8, which is not
                // zero).
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the header still has work.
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
        // Returns false for an id that is neither handler nor block, so the caller learns the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((nl.bririlio.android.livetimeline.models.blocks.BlockTweet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder Handler) {
        // Only the dirty bit is guarded by the lock; the field is written before it.
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is the handler bit. No branch in executeBindings tests it, since 0xc is 0x4 or
            // 0x8, so a new handler rewrites no view. Clicks still reach the new handler because
            // they read mHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable nl.bririlio.android.livetimeline.models.blocks.BlockTweet Block) {
        this.mBlock = Block;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so a new block rewrites every view value on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the header binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowTimelineBlockSectionTitle((nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(nl.bririlio.android.livetimeline.databinding.TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only a BR._all change marks bit 0x1 and returns true. A change to a single property of
        // the header is reported as unhandled.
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
            // Takes a copy of the bits and clears them under the lock. A setter that runs during
            // binding then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rowTimelineBlockTweetImageFrameVfalseVfalseVgoneVvisible = 0;
        java.lang.String socialUserAvatarUrl = null;
        java.lang.String socialUserName = null;
        int rowTimelineBlockTweetImagetimeline_image_placeholder = 0;
        int blockFirstMediaIsVideoVisibility = 0;
        java.lang.String rowTimelineBlockTweetImageUrlMediaFirst = null;
        java.lang.String socialTimeTimestamp = null;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder handler = mHandler;
        int rowTimelineBlockTweetContentVfalseVtrueVvisibleVgone = 0;
        java.lang.String rowTimelineBlockTweetText = null;
        int rowTimelineBlockTweetTextVfalseVtrueVvisibleVgone = 0;
        nl.bririlio.android.livetimeline.models.blocks.BlockTweet block = mBlock;
        boolean blockHasMedia = false;
        java.lang.String socialText = null;
        nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia blockFirstMedia = null;
        java.lang.String socialTimeTimestampFmt = null;
        nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia blockFirstMedia1 = null;
        boolean blockFirstMediaIsVideo = false;
        java.lang.String blockText = null;
        boolean blockTextIsEmpty = false;
        boolean textIsEmpty = false;

        // Runs when the block changed or on a full refresh. If block is null, the strings stay
        // null and the booleans false. Text and social text then resolve to GONE, the image frame
        // to GONE and the video marker to GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // An attribute id, not a drawable; it is handed to the image loader as the
                // placeholder for the media image.
                rowTimelineBlockTweetImagetimeline_image_placeholder = nl.bririlio.android.livetimeline.R.attr.timeline_image_placeholder;

                if (block != null) {
                    // read block.socialUserAvatarUrl
                    socialUserAvatarUrl = block.getSocialAvatar();
                    // read block.socialText
                    socialText = block.getSocialText();
                    // read block.socialUserName
                    socialUserName = block.getSocialUsername();
                    // read block.socialTimeTimestamp
                    socialTimeTimestamp = block.getSocialTimestamp();
                    // read block.text
                    rowTimelineBlockTweetText = block.getText();
                    // read block.hasMedia()
                    blockHasMedia = block.hasMedia();
                    // read block.firstMedia()
                    blockFirstMedia = block.firstMedia();
                    // read block.firstMedia()
                    blockFirstMedia1 = block.firstMedia();
                }


                // The branch bits set here and below exist only on the local copy; no later test
                // reads them.
                if ((dirtyFlags & 0xcL) != 0) {
                    if(blockHasMedia) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(block.socialText)
                textIsEmpty = android.text.TextUtils.isEmpty(socialText);
                // read nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatTweetTimestamp(socialTimeTimestamp)
                socialTimeTimestampFmt = nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatTweetTimestamp(socialTimeTimestamp);
                blockText = rowTimelineBlockTweetText;
                // read TextUtils.isEmpty(block.text)
                blockTextIsEmpty = android.text.TextUtils.isEmpty(blockText);
                // read block.hasMedia() ? View.VISIBLE : View.GONE
                rowTimelineBlockTweetImageFrameVfalseVfalseVgoneVvisible = ((blockHasMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if ((dirtyFlags & 0xcL) != 0) {
                    if(textIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if(blockTextIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read block.firstMedia().url
                rowTimelineBlockTweetImageUrlMediaFirst = ((blockFirstMedia != null) ? (blockFirstMedia.getUrl()) : null);
                // read block.firstMedia().isVideo()
                blockFirstMediaIsVideo = ((blockFirstMedia1 != null) ? (blockFirstMedia1.isVideo()) : false);


                if ((dirtyFlags & 0xcL) != 0) {
                    if(blockFirstMediaIsVideo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read TextUtils.isEmpty(block.socialText) ? View.GONE : View.VISIBLE
                rowTimelineBlockTweetContentVfalseVtrueVvisibleVgone = ((textIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(block.text) ? View.GONE : View.VISIBLE
                rowTimelineBlockTweetTextVfalseVtrueVvisibleVgone = ((blockTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read block.firstMedia().isVideo() ? View.VISIBLE : View.GONE
                blockFirstMediaIsVideoVisibility = ((blockFirstMediaIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null Picasso callback is passed to both image loads.
            com.squareup.picasso.Callback _null = null;
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            this.mboundView2.setVisibility(rowTimelineBlockTweetTextVfalseVtrueVvisibleVgone);
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.setHtmlText(this.mboundView2, rowTimelineBlockTweetText);
            // Loads the first media URL into mboundView5 with the placeholder attribute; the size
            // and flag arguments are all zero or false.
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.mboundView5, 0.0f, 0.0f, 0, rowTimelineBlockTweetImageUrlMediaFirst, rowTimelineBlockTweetImagetimeline_image_placeholder, 0.0f, false, 0.0f, false, false, _null);
            this.mboundView6.setVisibility(blockFirstMediaIsVideoVisibility);
            // The header receives the same block and renders it during its own pass.
            this.rowTimelineBlockSectionTitle.setBlock(block);
            this.rowTimelineBlockTweetImageFrame.setVisibility(rowTimelineBlockTweetImageFrameVfalseVfalseVgoneVvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetText, socialText);
            this.rowTimelineBlockTweetText.setVisibility(rowTimelineBlockTweetContentVfalseVtrueVvisibleVgone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetTimestamp, socialTimeTimestampFmt);
            // The avatar load passes the social_avatar_size dimension in two argument positions
            // and no placeholder (0).
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.rowTimelineBlockTweetUserIcon, 0.0f, 0.0f, 0, socialUserAvatarUrl, 0, this.rowTimelineBlockTweetUserIcon.getResources().getDimension(nl.bririlio.android.livetimeline.R.dimen.social_avatar_size), false, this.rowTimelineBlockTweetUserIcon.getResources().getDimension(nl.bririlio.android.livetimeline.R.dimen.social_avatar_size), false, false, _null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineBlockTweetUserName, socialUserName);
        }
        // The callbacks are final and never replaced, so they only need attaching on a full
        // refresh from the constructor or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback9);
            this.rowTimelineBlockTweetImageFrame.setOnClickListener(mCallback10);
        }
        // Runs the header's pending bindings after this row's views are written.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.BlockTweet block = mBlock;



        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {




                    handler.onClickTweet(block);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {




                    handler.onClickTweetMedia(block);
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
        flag 2 (0x3L): block
        flag 3 (0x8L): null
        flag 4 (0x10L): block.hasMedia() false
        flag 5 (0x20L): block.hasMedia() true
        flag 6 (0x40L): block.firstMedia().isVideo() false
        flag 7 (0x80L): block.firstMedia().isVideo() true
        flag 8 (0x100L): TextUtils.isEmpty(block.socialText) false
        flag 9 (0x200L): TextUtils.isEmpty(block.socialText) true
        flag 10 (0x400L): TextUtils.isEmpty(block.text) false
        flag 11 (0x800L): TextUtils.isEmpty(block.text) true
    flag mapping end*/
}
