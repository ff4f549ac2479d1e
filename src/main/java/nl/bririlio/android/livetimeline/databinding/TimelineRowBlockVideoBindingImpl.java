/*
 * Binds a BlockVideo and a RowTimelineBlockVideoViewHolder onto a card row: description text,
 * duration label, live icon, title text, thumbnail image and an included header binding. Setters
 * store the variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * the flags under the lock, and when the block bit 0x4 or the full-invalidate bit 0x8 is present
 * it recomputes every text, visibility and image from the block. A tap on the thumbnail goes
 * through mCallback1 to _internalCallbackOnClick, which reads the handler and block current at
 * that moment. The included header is invalidated, checked for pending work and rebound together
 * with this row.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

import nl.bririlio.android.core.ui.AspectRatioImageView;
import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;
import nl.bririlio.android.livetimeline.models.blocks.components.Image;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;

public class TimelineRowBlockVideoBindingImpl extends TimelineRowBlockVideoBinding implements OnClickListener.Listener {

    /**
     * Ten binding slots are used: slot 1, the RelativeLayout, contains the included
     * timeline_row_header layout, and mapBindings places that header's binding in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"timeline_row_header"},
            new int[] {7},
            new int[] {R.layout.timeline_row_header});
        // These views are found by id: the description FrameLayout goes to slot 8 and the play
        // icon to slot 9, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_timeline_block_video_description, 8);
        sViewsWithIds.put(R.id.row_timeline_block_play_icon, 9);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Maps the root's views into a ten-slot array and hands it to the private constructor, so the
     * slot indices used there must match sIncludes and sViewsWithIds.
     */
    public TimelineRowBlockVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included header binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (AspectRatioImageView) bindings[3]
            , (ImageView) bindings[9]
            , (TimelineRowHeaderBinding) bindings[7]
            , (FrameLayout) bindings[8]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that marked this view for mapBindings; the same is done for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rowTimelineBlockImage.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first executeBindings fills every view and also attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8;
                // executeBindings treats 0x8 as covering both the block-driven updates (mask 0xc)
                // and the listener attachment.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it is marked separately.
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this row's flags first, then the header's, so pending work in either one
            // makes the row report true.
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
        // Any id other than handler or block returns false; an object of the wrong type fails at
        // the cast.
        if (BR.handler == variableId) {
            setHandler((RowTimelineBlockVideoViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((BlockVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RowTimelineBlockVideoViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is recorded, but no view value is computed from the handler, because the
            // click callback reads mHandler when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable BlockVideo Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xc, so any new block, null included, refreshes every
            // block-driven view on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included header uses the same lifecycle.
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowTimelineBlockSectionTitle((TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true; other field ids cause
        // no rebind.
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int blockVideoLiveViewVISIBLEViewGONE = 0;
        BlockVideo block = mBlock;
        int blockVideoDurationVisibility = 0;
        int notBlockVideoLiveViewVISIBLEViewGONE = 0;
        boolean blockDescriptionIsEmpty = false;
        String blockText = null;
        int blockDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        Video blockVideo = null;
        boolean blockVideoLive = false;
        String blockDescription = null;
        boolean blockVideoDurationNotEmpty = false;
        Image blockVideoImage = null;
        int timelineImagePlaceholder = 0;
        String blockVideoDuration = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // A theme attribute id, handed to loadImage as the placeholder.
                timelineImagePlaceholder = R.attr.timeline_image_placeholder;

                // With a null block, text, description and video stay null; the checks below then
                // hide the description, the duration and the live icon, and the title text is set
                // to null.
                if (block != null) {
                    // read block.text
                    blockText = block.getText();
                    // read block.description
                    blockDescription = block.getDescription();
                    // read block.video
                    blockVideo = block.getVideo();
                }


                // TextUtils.isEmpty is true for both null and "", so either one hides the
                // description view.
                blockDescriptionIsEmpty = TextUtils.isEmpty(blockDescription);
            if((dirtyFlags & 0xcL) != 0) {
                if(blockDescriptionIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A block without a video keeps live false and image and duration null.
            if (blockVideo != null) {
                // read block.video.live
                blockVideoLive = blockVideo.isLive();
                // read block.video.image
                blockVideoImage = blockVideo.getImage();
                // read block.video.duration
                blockVideoDuration = blockVideo.getDuration();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(blockVideoLive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                blockDescriptionIsEmptyViewGONEViewVISIBLE = ((blockDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
                blockVideoLiveViewVISIBLEViewGONE = ((blockVideoLive) ? (View.VISIBLE) : (View.GONE));
                // The duration label needs two conditions: a non-empty duration here and a
                // non-live video in the branch below.
                blockVideoDurationNotEmpty = !TextUtils.isEmpty(blockVideoDuration);
            if((dirtyFlags & 0xcL) != 0) {
                if(blockVideoDurationNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // the duration is only shown for videos that are not live
        if ((dirtyFlags & 0x80L) != 0) {
            if((dirtyFlags & 0x80L) != 0) {
                if(!blockVideoLive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Worked cases: a non-live video with duration "3:20" sets 0x80 and gives VISIBLE
                // here, so the label shows; a live video with the same duration gives GONE. An
                // empty duration never sets 0x80 and is hidden by the GONE choice below.
                notBlockVideoLiveViewVISIBLEViewGONE = ((!blockVideoLive) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                blockVideoDurationVisibility = ((blockVideoDurationNotEmpty) ? (notBlockVideoLiveViewVISIBLEViewGONE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Every block-driven view is written in the same pass, so a view never shows values
            // from two different blocks.
            CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            TextViewBindingAdapter.setText(this.mboundView2, blockDescription);
            this.mboundView2.setVisibility(blockDescriptionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, blockVideoDuration);
            this.mboundView4.setVisibility(blockVideoDurationVisibility);
            this.mboundView5.setVisibility(blockVideoLiveViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, blockText);
            // The image, which may be null, is loaded with the placeholder attribute; the
            // remaining numeric arguments are zero and no Picasso callback is given.
            CustomDataBindingAdapters.loadImage(this.rowTimelineBlockImage, 0, 0, blockVideoImage, timelineImagePlaceholder, 0f, false, (Callback)null);
            // The header gets the same block; its views change only when executeBindingsOn runs it
            // at the end.
            this.rowTimelineBlockSectionTitle.setBlock(block);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full invalidate, such as the one from the constructor, attaches the listener,
            // so a block change does not attach it again.
            this.rowTimelineBlockImage.setOnClickListener(mCallback1);
        }
        // Runs the included header's pending bindings after this row's own views are set.
        executeBindingsOn(rowTimelineBlockSectionTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        RowTimelineBlockVideoViewHolder handler = mHandler;
        // block
        BlockVideo block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // With a null handler the tap does nothing; a null block is still passed on to
        // onClickVideo.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClickVideo(block);
        }
    }
}
