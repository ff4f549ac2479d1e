/*
 * Keeps the "more" row in step with its handler and section block and turns clicks on the row body
 * into handler calls. Setters store a value, set its dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only what those bits
 * cover. The click listener is a single object created in the constructor and attached on a full
 * refresh. When a click arrives, it reads both the handler and the block fresh.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListMoreViewHolder;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListMoreSection;
import nl.bririlio.android.nusport.features.articlelist.formatters.BlockFormatter;
import nl.bririlio.android.nusport.generated.callback.OnClickListener;

/**
 * Shows the "more" text of a section block and forwards clicks on the row body to the view holder
 * together with the block.
 */
public class ArticleListMoreBindingImpl extends ArticleListMoreBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view is found by its tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The row body that receives the click listener.
     */
    @NonNull
    private final LinearLayout mboundView1;
    // value field
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Bits are 0x1 for the handler, 0x2 for the block and 0x4 for a full refresh. The field starts
     * with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds a binding around a root that was already inflated.
     */
    public ArticleListMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root frame, 1 clickable layout, 2 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The text view is handed to the superclass constructor because the public articleListMoreText
     * field is declared there.
     */
    private ArticleListMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        // Each mapped view has its lookup tag cleared once it is stored in a field.
        this.articleListMoreText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits rather than adding one, so any earlier handler or block bits
                // are folded into this single full refresh.
                mDirtyFlags = 0x4L;
        }
        // Asks ViewDataBinding to run executeBindings later rather than right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and executeBindings use when they change the bits.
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
        // Id 1 is the handler and id 6 is the block. Any other id leaves both fields alone and
        // returns false.
        if (1 == variableId) {
            setHandler((RowArticleListMoreViewHolder) variable);
        }
        else if (6 == variableId) {
            setBlock((BlockArticleListMoreSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RowArticleListMoreViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No step in executeBindings tests bit 0x1 alone, so a handler change triggers a
            // rebind that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable BlockArticleListMoreSection Block) {
        this.mBlock = Block;
        synchronized(this) {
            // For example, setBlock after the first pass leaves the bits at 0x2. Then 0x2 & 6 is
            // not 0, so the text is rebuilt, but 0x2 & 4 is 0, so the listener is not attached
            // again.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String blockText = null;
        String blockFormatterFormatMoreSectionArticleListMoreTextBlockText = null;

        // Taking and clearing the bits together means a setter that runs during this pass sets its
        // bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent value.
        RowArticleListMoreViewHolder handler = mHandler;
        BlockArticleListMoreSection block = mBlock;


        // Runs on a block change or a full refresh. A null block leaves the text null, which the
        // formatter turns into an empty string.
        if ((dirtyFlags & 6L) != 0) {


                // A null block leaves blockText null. That null still goes to the formatter, which
                // receives the text view as well.
                if (block != null) {
                    // read block.text
                    blockText = block.getText();
                }


                // read BlockFormatter.formatMoreSection(articleListMoreText, block.text)
                blockFormatterFormatMoreSectionArticleListMoreTextBlockText = BlockFormatter.formatMoreSection(articleListMoreText, blockText);
        }
        // The listener object never changes, so it only needs attaching on a full refresh.
        if ((dirtyFlags & 4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback14);
        }
        // Uses the same mask as the computation above, so the text is set only when a value was
        // just produced.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.articleListMoreText, blockFormatterFormatMoreSectionArticleListMoreTextBlockText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // block
        BlockArticleListMoreSection block = mBlock;
        // handler.onClickMore(block)
        // handler
        RowArticleListMoreViewHolder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The block passed is the current one at click time, and may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        // The handler is read at click time, so a handler set after binding still gets clicks
        // without a rebind.
        if (handlerJavaLangObjectNull) {


            // The handler may receive a null block if none was ever set.
            handler.onClickMore(block);
        }
    }

    /**
     * Nothing observable is registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
