/*
 * Generated binding for an article list row that turns a BlockArticle into an image and a title
 * and sends clicks to the row's view holder. The setters set bits in a dirty mask and request a
 * rebind. executeBindings takes and clears the mask under the lock, reads the block's article
 * once, and passes its media ID to the image loader and its title to the text view. The click
 * listener is attached on a full rebind and forwards whatever block is set when the click happens.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListArticleViewHolder;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticle;
import nl.bririlio.android.nusport.features.articlelist.models.Article;
import nl.bririlio.android.nusport.features.timeline.viewholders.formatters.CustomDataBindingAdapters;
import nl.bririlio.android.nusport.generated.callback.OnClickListener;

public class ArticleListArticleRowBindingImpl extends ArticleListArticleRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every bound view is reached through its layout tag and none through an ID.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // value field
    @Nullable
    private final View.OnClickListener mCallback13;
    private long mDirtyFlags = -1L;

    public ArticleListArticleRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root frame, the clickable linear layout, the image and the title
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleListArticleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, once the view
        // has been captured in its field.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowTimelineBlockText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind and replaces any earlier bits; 0x1 is the handler
                // and 0x2 the block.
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
        // IDs 1 and 6 match the IDs the setters pass to notifyPropertyChanged. Unknown IDs return
        // false, meaning the variable does not belong to this layout.
        if (1 == variableId) {
            setHandler((RowArticleListArticleViewHolder) variable);
        }
        else if (6 == variableId) {
            setBlock((BlockArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RowArticleListArticleViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable BlockArticle Block) {
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String blockArticleMediaId = null;
        Article blockArticle = null;
        String blockArticleTitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RowArticleListArticleViewHolder handler = mHandler;
        BlockArticle block = mBlock;


        // Mask 6 combines the block bit and the full-rebind bit, so the content is rebuilt when
        // the block changes or everything is invalidated. A handler change alone rebuilds nothing.
        if ((dirtyFlags & 6L) != 0) {


                if (block != null) {
                    // read block.getArticle()
                    blockArticle = block.getArticle();
                }
                // A null block or article leaves the media ID and title null, and those nulls are
                // still passed to the image loader and text setter below.
                if (blockArticle != null) {
                    // read block.article.mediaId
                    blockArticleMediaId = blockArticle.getMediaId();
                    // read block.article.title
                    blockArticleTitle = blockArticle.getTitle();
                }
        }
        if ((dirtyFlags & 4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 6L) != 0) {
            CustomDataBindingAdapters.loadMediaToolImage(this.mboundView2, blockArticleMediaId);
            // The image and the title are updated together from the same reading of the block.
            TextViewBindingAdapter.setText(this.rowTimelineBlockText, blockArticleTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // block
        BlockArticle block = mBlock;
        // handler.onClickArticle(block)
        // handler
        RowArticleListArticleViewHolder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler and block are read at click time, so a later setBlock or setHandler applies
        // without a rebind. The block passed may be null, and with no handler the click is
        // dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickArticle(block);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, matching the local field count of
        // 0 in the constructor.
        return false;
    }
}
