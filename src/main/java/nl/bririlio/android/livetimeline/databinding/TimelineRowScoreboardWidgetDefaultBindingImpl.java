/*
 * Concrete binding for the default scoreboard widget row that maps eight layout views, fills them
 * from the bound ScoreboardItemDefault and routes clicks on the root layout to the handler.
 * Setters set a dirty bit (0x1 handler, 0x2 block) and request a rebind. executeBindings snapshots
 * and clears the bits and refreshes views only when the block bit or the invalidate-all bit 0x4 is
 * set. Within a pass, extra bits choose between the live label and a formatted date for the time
 * text, and the link URL decides the arrow and whether the row is clickable.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import nl.bririlio.android.core.binding.ImageLoadingBindingAdapter;
import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetDefaultViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;

public class TimelineRowScoreboardWidgetDefaultBindingImpl extends TimelineRowScoreboardWidgetDefaultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Built once in the constructor with source id 1; clicks on it reach _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback9;

    public TimelineRowScoreboardWidgetDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views: the root at index 0 and the seven row views at indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TimelineRowScoreboardWidgetDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from parameter order: arrow is index 2, icon 1, score 4, subscore 6,
        // subtitle 7, time 3 and title 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTimelineScoreboardDefaultArrow.setTag(null);
        this.rowTimelineScoreboardDefaultIcon.setTag(null);
        this.rowTimelineScoreboardDefaultScore.setTag(null);
        this.rowTimelineScoreboardDefaultSubscore.setTag(null);
        this.rowTimelineScoreboardDefaultSubtitle.setTag(null);
        this.rowTimelineScoreboardDefaultTime.setTag(null);
        this.rowTimelineScoreboardDefaultTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full refresh and lies inside the 0x6 mask used by executeBindings.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.handler == variableId) {
            setHandler((RowScoreboardWidgetDefaultViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((ScoreboardItemDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable RowScoreboardWidgetDefaultViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask, so a handler-only change requests a rebind that
            // updates no views; clicks read mHandler directly when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBlock(@Nullable ScoreboardItemDefault Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x2 marks the block as changed and falls inside the 0x6 mask.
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
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RowScoreboardWidgetDefaultViewHolder handler = mHandler;
        boolean blockIsLive = false;
        String blockSubscore = null;
        String handlerTime = null;
        Link blockLink = null;
        String blockSubtitle = null;
        String blockLogo = null;
        String blockLiveLabel = null;
        boolean handlerShouldShowClickIndicator = false;
        String blockTitle = null;
        ScoreboardItemDefault block = mBlock;
        String blockScore = null;
        int handlerImagePlaceholder = 0;
        boolean blockLinkUrlIsEmpty = false;
        int handlerArrowVisibility = 0;
        String blockTimeText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // read R.attr.timeline_image_placeholder
                handlerImagePlaceholder = R.attr.timeline_image_placeholder;
                // A null block leaves every value null or false, so the texts are cleared, live is
                // false and the link URL counts as empty.
                if (block != null) {
                    // read block.isLive()
                    blockIsLive = block.isLive();
                    // read block.getTitle()
                    blockTitle = block.getTitle();
                    // read block.getSubscore()
                    blockSubscore = block.getSubscore();
                    // read block.getLink()
                    blockLink = block.getLink();
                    // read block.getSubtitle()
                    blockSubtitle = block.getSubtitle();
                    // read block.getLogo()
                    blockLogo = block.getLogo();
                    // read block.getScore()
                    blockScore = block.getScore();
                }
                // Live blocks set 0x10 so the live label is read; all others set 0x8 so the date
                // is formatted; only one of the two is computed in a pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(blockIsLive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read android.text.TextUtils.isEmpty(blockLink.getUrl())
                blockLinkUrlIsEmpty = TextUtils.isEmpty(((blockLink != null) ? (blockLink.getUrl()) : (null)));
            if((dirtyFlags & 0x6L) != 0) {
                if(blockLinkUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read !blockLinkUrlIsEmpty
                handlerShouldShowClickIndicator = !blockLinkUrlIsEmpty;
            // read blockLinkUrlIsEmpty ? View.INVISIBLE : View.VISIBLE
            handlerArrowVisibility = ((blockLinkUrlIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read DataFormatter.formatScoreboardWidgetTime(block.getDate())
                handlerTime = DataFormatter.formatScoreboardWidgetTime(((block != null) ? (block.getDate()) : (null)));
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (block != null) {
                    // read block.getLiveLabel()
                    blockLiveLabel = block.getLiveLabel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read blockIsLive ? blockLiveLabel : handlerTime
                blockTimeText = ((blockIsLive) ? (blockLiveLabel) : (handlerTime));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root always gets the click callback but is clickable only when the link URL is
            // non-empty.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback9, handlerShouldShowClickIndicator);
            this.rowTimelineScoreboardDefaultArrow.setVisibility(handlerArrowVisibility);
            // Loads the logo into the icon view with the themed placeholder attribute; every
            // numeric and flag argument is zero or false and no Picasso callback is passed.
            ImageLoadingBindingAdapter.loadImageFromSrc(this.rowTimelineScoreboardDefaultIcon, 0.0f, 0.0f, 0, blockLogo, handlerImagePlaceholder, 0.0f, false, 0.0f, false, false, (Callback) null);
            TextViewBindingAdapter.setText(this.rowTimelineScoreboardDefaultScore, blockScore);
            TextViewBindingAdapter.setText(this.rowTimelineScoreboardDefaultSubscore, blockSubscore);
            TextViewBindingAdapter.setText(this.rowTimelineScoreboardDefaultSubtitle, blockSubtitle);
            TextViewBindingAdapter.setText(this.rowTimelineScoreboardDefaultTime, blockTimeText);
            TextViewBindingAdapter.setText(this.rowTimelineScoreboardDefaultTitle, blockTitle);
        }
    }
    /**
     * sourceId is not checked because only one click source, id 1, is created; when a handler is
     * set it gets onClickMatch with the current block, which may be null, and with no handler the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler
        RowScoreboardWidgetDefaultViewHolder handler = mHandler;
        // block
        ScoreboardItemDefault block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickMatch(block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
