/*
 * Declares the binding for the article list "more" row. The inflate and bind factories create the
 * binding for R.layout.article_list_more or attach it to a view already inflated from it. The two
 * bindable fields hold the click handler and the section block. Subclasses store values through
 * the abstract setters, and the getters return those values as they are. The subclass constructor
 * passes in the text view from the views it has mapped.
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
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListMoreViewHolder;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListMoreSection;

/**
 * Binding for R.layout.article_list_more: the "more" text view plus two bindable variables, the
 * view holder that handles clicks and the section block being shown.
 */
public abstract class ArticleListMoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView articleListMoreText;

    /**
     * Set only through setHandler. ArticleListMoreBindingImpl reads it when a click arrives, not
     * during binding, so a handler change needs no view update.
     */
    @Bindable
    protected RowArticleListMoreViewHolder mHandler;
    /**
     * Set only through setBlock. Its text, after formatting, becomes the label of the "more" row.
     */
    @Bindable
    protected BlockArticleListMoreSection mBlock;

    /**
     * The local field count goes straight to ViewDataBinding. ArticleListMoreBindingImpl passes 0
     * because no observable fields are watched.
     */
    protected ArticleListMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView articleListMoreText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.articleListMoreText = articleListMoreText;

    }

    /**
     * Null is accepted. A click then reaches no one, because the click path checks the handler for
     * null first.
     */
    public abstract void setHandler(@Nullable RowArticleListMoreViewHolder handler);
    /**
     * Returns the stored field without starting a rebind, so it may differ from what the views
     * show until the pending bindings run.
     */
    @Nullable
    public RowArticleListMoreViewHolder getHandler() {
        return mHandler;
    }

    /**
     * Setting the block redraws the "more" text; a null block or text gives an empty text.
     */
    public abstract void setBlock(@Nullable BlockArticleListMoreSection block);
    /**
     * Like getHandler, this reads the field without binding anything.
     */
    @Nullable
    public BlockArticleListMoreSection getBlock() {
        return mBlock;
    }

    /**
     * Delegates to the four-argument form with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is typed to this abstract class, so callers work through the setters and never
     * see the concrete subclass.
     */
    @NonNull
    public static ArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListMoreBinding)DataBindingUtil.<ArticleListMoreBinding>inflate(inflater, R.layout.article_list_more, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates to the two-argument form below with the default component.
     */
    @NonNull
    public static ArticleListMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static ArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListMoreBinding)DataBindingUtil.<ArticleListMoreBinding>inflate(inflater, R.layout.article_list_more, null, false, bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    public static ArticleListMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from article_list_more.
     */
    public static ArticleListMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListMoreBinding)bind(bindingComponent, view, R.layout.article_list_more);
    }
}
