/*
 * Declares the data-binding contract for an article list row: the title text view, the view-holder
 * handler and article block variables, and static factories that inflate or bind the
 * article_list_article_row layout. The generated subclass implements the setters and turns the
 * block into the row's image and title.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListArticleViewHolder;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticle;

public abstract class ArticleListArticleRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView rowTimelineBlockText;

    /**
     * Receives row clicks; the subclass calls onClickArticle on it with the current block.
     */
    @Bindable
    protected RowArticleListArticleViewHolder mHandler;
    /**
     * Supplies the row's content. A null block leaves the image and title bound to null.
     */
    @Bindable
    protected BlockArticle mBlock;

    /**
     * The text view arrives from slot 3 of the subclass's bindings array.
     */
    protected ArticleListArticleRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView rowTimelineBlockText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rowTimelineBlockText = rowTimelineBlockText;

    }

    /**
     * Implementations store the handler and request a rebind without changing what is displayed.
     */
    public abstract void setHandler(@Nullable RowArticleListArticleViewHolder handler);
    @Nullable
    public RowArticleListArticleViewHolder getHandler() {
        return mHandler;
    }

    /**
     * Implementations store the block, mark it dirty and request a rebind so that the image and
     * title refresh.
     */
    public abstract void setBlock(@Nullable BlockArticle block);
    @Nullable
    public BlockArticle getBlock() {
        return mBlock;
    }

    @NonNull
    public static ArticleListArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleListArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListArticleRowBinding)DataBindingUtil.<ArticleListArticleRowBinding>inflate(inflater, R.layout.article_list_article_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArticleListArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleListArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so the caller must add the returned root view.
        return (ArticleListArticleRowBinding)DataBindingUtil.<ArticleListArticleRowBinding>inflate(inflater, R.layout.article_list_article_row, null, false, bindingComponent);
    }
    public static ArticleListArticleRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListArticleRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from article_list_article_row instead of
        // inflating a new one.
        return (ArticleListArticleRowBinding)bind(bindingComponent, view, R.layout.article_list_article_row);
    }
}
