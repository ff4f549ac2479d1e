/*
 * Declares the binding for an article list title row, with the title block as its only bindable
 * variable. The factories inflate R.layout.article_list_title or attach to a view that was
 * inflated from it. Subclasses implement setBlock to store the block and schedule a redraw.
 * getBlock returns whatever was last stored.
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

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListTitle;

/**
 * Binding for R.layout.article_list_title. The title block is the only variable and no view
 * fields are exposed.
 */
public abstract class ArticleListTitleBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setter. It may be null, which gives a title with no text.
     */
    @Bindable
    protected BlockArticleListTitle mBlock;

    /**
     * The concrete binding passes 0, since no observable fields are tracked.
     */
    protected ArticleListTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Setting the block redraws the title; a null block shows no text.
     */
    public abstract void setBlock(@Nullable BlockArticleListTitle block);
    /**
     * Returns the stored block without binding anything, so it may run ahead of what the view
     * shows until the pending bindings execute.
     */
    @Nullable
    public BlockArticleListTitle getBlock() {
        return mBlock;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ArticleListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast is to this abstract type, so callers only use setBlock and getBlock.
     */
    @NonNull
    public static ArticleListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTitleBinding)DataBindingUtil.<ArticleListTitleBinding>inflate(inflater, R.layout.article_list_title, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates to the two-argument form below with the default component.
     */
    @NonNull
    public static ArticleListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and no attaching, the caller must place the returned root into a container.
     */
    @NonNull
    public static ArticleListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTitleBinding)DataBindingUtil.<ArticleListTitleBinding>inflate(inflater, R.layout.article_list_title, null, false, bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    public static ArticleListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from article_list_title.
     */
    public static ArticleListTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTitleBinding)bind(bindingComponent, view, R.layout.article_list_title);
    }
}
