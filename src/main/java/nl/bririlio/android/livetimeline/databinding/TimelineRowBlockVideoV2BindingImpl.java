/*
 * Binds a BlockVideo and a RowTimelineBlockVideoViewHolder onto a card row built from the v2
 * layout: description, duration label, live icon, title text, thumbnail and an included header.
 * Setters record a bit in mDirtyFlags and request a rebind. executeBindings takes the flags under
 * the lock and, for bits in mask 0xc (block or full invalidate), recomputes all values from the
 * block; the description goes through CustomDataBindingAdapters.setHtmlText. Tapping the thumbnail
 * calls _internalCallbackOnClick through mCallback1, which forwards the block to the handler
 * current at that moment. The included header is invalidated, polled and rebound along with this
 * row.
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

public class TimelineRowBlockVideoV2BindingImpl extends TimelineRowBlockVideoV2Binding implements OnClickListener.Listener {

    /**
     * Slot 1 contains the included timeline_row_header layout, whose binding mapBindings places in
     * slot 7 of the ten slots.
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
        // Views found by id: the description container goes to slot 8 and the play icon to slot 9,
        // matching the constructor's casts.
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
     * Builds the ten-slot binding array from the root; its indices must agree with sIncludes,
     * sViewsWithIds and the casts below.
     */
    public TimelineRowBlockVideoV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TimelineRowBlockVideoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0, the included header binding.
        super(bindingComponent, root, 1
            , (AspectRatioImageView) bindings[3]
            , (ImageView) bindings[9]
            , (TimelineRowHeaderBinding) bindings[7]
            , (FrameLayout) bindings[8]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the mapping tag on this view; each bound view gets the same treatment.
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
        // Sets only bit 0x8, so the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x8, which covers both the block mask 0xc and the
                // listener step.
                mDirtyFlags = 0x8L;
        }
        // The header tracks its own dirty state and must be invalidated on its own.
        rowTimelineBlockSectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this row's flags or the header's pending work makes the result true.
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
        // Unknown ids return false; the wrong object type for a known id fails at the cast.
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
            // Bit 0x2 does not change any view, since the handler is only read when a tap occurs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable BlockVideo Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so every block-driven view is refreshed on the next pass,
            // even for a null block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header shares the same lifecycle owner.
        rowTimelineBlockSectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowTimelineBlockSectionTitle((TimelineRowHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowTimelineBlockSectionTitle(TimelineRowHeaderBinding RowTimelineBlockSectionTitle, int fieldId) {
        // Only BR._all marks bit 0x1 and asks for a rebind.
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
            // Taking and zeroing the flags under one lock lets setters that run during this pass
            // queue bits for the next pass.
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

                // Theme attribute id used as the loadImage placeholder.
                timelineImagePlaceholder = R.attr.timeline_image_placeholder;

                // A null block leaves text, description and video null, which later hides the
                // description, duration and live icon.
                if (block != null) {
                    // read block.text
                    blockText = block.getText();
                    // read block.description
                    blockDescription = block.getDescription();
                    // read block.video
                    blockVideo = block.getVideo();
                }


                // Null and "" both count as empty and hide the description.
                blockDescriptionIsEmpty = TextUtils.isEmpty(blockDescription);
            if((dirtyFlags & 0xcL) != 0) {
                if(blockDescriptionIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Without a video, live stays false and image and duration stay null.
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
                // The label needs a non-empty duration here and a non-live video below.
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

                // Example: a non-live video with duration "12:05" sets 0x80 and yields VISIBLE; a
                // live video with that duration yields GONE; an empty duration skips this and gets
                // GONE below.
                notBlockVideoLiveViewVISIBLEViewGONE = ((!blockVideoLive) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                blockVideoDurationVisibility = ((blockVideoDurationNotEmpty) ? (notBlockVideoLiveViewVISIBLEViewGONE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All block-driven views are written together in one pass.
            CustomDataBindingAdapters.setAutomationHint(this.mboundView0, block);
            // The visibility is set before the description text is handed to setHtmlText.
            this.mboundView2.setVisibility(blockDescriptionIsEmptyViewGONEViewVISIBLE);
            CustomDataBindingAdapters.setHtmlText(this.mboundView2, blockDescription);
            TextViewBindingAdapter.setText(this.mboundView4, blockVideoDuration);
            this.mboundView4.setVisibility(blockVideoDurationVisibility);
            this.mboundView5.setVisibility(blockVideoLiveViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, blockText);
            // Loads the possibly null video image with the placeholder attribute, zero for the
            // other numeric arguments and no callback.
            CustomDataBindingAdapters.loadImage(this.rowTimelineBlockImage, 0, 0, blockVideoImage, timelineImagePlaceholder, 0f, false, (Callback)null);
            // The header receives the block; its views update when executeBindingsOn runs.
            this.rowTimelineBlockSectionTitle.setBlock(block);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, so a block change does not attach it again.
            this.rowTimelineBlockImage.setOnClickListener(mCallback1);
        }
        // Runs the header's pending bindings after this row's own views are set.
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

        // A null handler makes the tap a no-op; a null block is still forwarded to onClickVideo.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClickVideo(block);
        }
    }
}
