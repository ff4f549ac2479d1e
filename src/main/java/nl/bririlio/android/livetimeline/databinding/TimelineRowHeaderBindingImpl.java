/*
 * Concrete header-row binding holding the root layout, a spannable text view and an image view,
 * all filled from the bound block. setBlock records a change as bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears the bits under a lock and updates the
 * views when the block bit or the invalidate-all bit 0x4 is set. The title, section icon and pin
 * indicator all derive from the block alone.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.CustomDataBindingAdapters;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;
import nl.bririlio.android.livetimeline.views.SpannableTextView;

public class TimelineRowHeaderBindingImpl extends TimelineRowHeaderBinding  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final SpannableTextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public TimelineRowHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout into the bindings array, at indexes 0 to 2,
        // before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimelineRowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SpannableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.block == variableId) {
            setBlock((BlockBaseInterface) variable);
        }
        else if (BR.section_handler == variableId) {
            setSectionHandler((RowTimelineBlockBaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlock(@Nullable BlockBaseInterface Block) {
        this.mBlock = Block;
        synchronized(this) {
            // Bit 0x1 marks the block as changed; with the invalidate-all bit 0x4 it forms the 0x5
            // mask tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }
    public void setSectionHandler(@Nullable RowTimelineBlockBaseViewHolder SectionHandler) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mSectionHandler = SectionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString sectionHandlerTitle = null;
        String blockIcon = null;
        BlockBaseInterface block = mBlock;
        boolean blockIsPinned = false;
        int sectionHandlerIroVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null block the icon stays null and pinned stays false, so the pin image
                // ends up GONE; formatSectionTitle still receives the null block.
                if (block != null) {
                    // read block.icon
                    blockIcon = block.getIcon();
                    // read block.isPinned()
                    blockIsPinned = block.isPinned();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(blockIsPinned) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read DataFormatter.formatSectionTitle(block)
                sectionHandlerTitle = DataFormatter.formatSectionTitle(block);
            // read !blockIsPinned ? View.GONE : View.VISIBLE
            sectionHandlerIroVisibility = ((blockIsPinned) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setBlock with a pinned block leaves dirtyFlags at 0x1; 0x1 & 0x5 is
            // non-zero, so the title and section icon go onto the text view and the image becomes
            // VISIBLE.
            TextViewBindingAdapter.setText(this.mboundView1, sectionHandlerTitle);
            CustomDataBindingAdapters.loadSectionIcon(this.mboundView1, blockIcon, false);
            this.mboundView2.setVisibility(sectionHandlerIroVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
