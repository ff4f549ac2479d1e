/*
 * Binds a SectionImageSlide to the slideshow row. It loads the slide image with rounded corners
 * and a themed placeholder, shows the section name and section icon in one text view, and sends
 * taps on the row to the handler. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * inputs changed. The tap callback reads handler and block at the moment of the tap.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;

public class TimelineRowSlideshowSectionImageBindingImpl extends TimelineRowSlideshowSectionImageBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All three bound views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public TimelineRowSlideshowSectionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views: the root layout in slot 0, the image in slot 1 and the section label
        // in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimelineRowSlideshowSectionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable fields are watched and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Bit 0x4 from invalidateAll makes the first pass do two things: load the slide views,
        // because mask 0x6 covers 0x4, and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than adding to them; 0x4 alone already triggers
                // every branch that updates views.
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
        // Any other id returns false. A value of the wrong type for handler or block throws
        // ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((RowTimelineSlideshowSectionImageViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((SectionImageSlide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RowTimelineSlideshowSectionImageViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers no view update, because the handler is used only when a tap
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable SectionImageSlide Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so a new slide reloads the image, the label text and
            // the icon.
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
        // Takes the flags and resets them together under the lock, so bits that a setter sets
        // during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String blockGetIcon = null;
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder handler = mHandler;
        nl.bririlio.android.livetimeline.models.blocks.components.Image blockGetImage = null;
        java.lang.String blockSectionName = null;
        nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide block = mBlock;
        nl.bririlio.android.livetimeline.models.blocks.components.Section blockSection = null;
        int rImageTimelineImagePlaceholder = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // Passes the placeholder as a theme attribute id. It is assigned only in this
                // branch, which is the only place it is used.
                rImageTimelineImagePlaceholder = R.attr.timeline_image_placeholder;


                // A null block or a null section leaves the image, icon or name null, so the
                // matching view is cleared rather than showing the previous slide.
                if (block != null) {
                    // read block.image
                    blockGetImage = block.getImage();
                    // read block.icon
                    blockGetIcon = block.getIcon();
                    // read block.section
                    blockSection = block.getSection();
                }


                if (blockSection != null) {
                    // read block.section.name
                    blockSectionName = blockSection.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reads the corner radius in pixels from the slideshow_slide_corner_radius dimension
            // on every rebind that includes the block.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadImage(this.image, 0, 0, blockGetImage, rImageTimelineImagePlaceholder, this.image.getResources().getDimension(R.dimen.slideshow_slide_corner_radius), false, (com.squareup.picasso.Callback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blockSectionName);
            // The section label gets its text and its icon through two separate adapters on the
            // same view.
            nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters.loadSectionIcon(this.mboundView2, blockGetIcon, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only passes that follow invalidateAll attach the listener, which is the same object
            // every time.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes the tap do nothing. The block is passed as it stands at tap time
        // and may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickSectionImageSlide(block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): block
        flag 2 (0x4L): null
    flag mapping end*/
}
