/*
 * Declares a binding with no variables and no view fields. It only creates the binding for
 * R.layout.article_list_top or attaches it to a view inflated from that layout. Callers use it to
 * get the root view through the inherited ViewDataBinding accessors. No setter or getter exists,
 * so there is nothing to bind after creation.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.bririlio.android.nusport.R;

/**
 * Binding for R.layout.article_list_top. The rounded top edge of an article list card. The layout has no variables and no id'd views, so this binding only
 * offers inflate and bind.
 */
public abstract class ArticleListTopBinding extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding. With no variables, nothing is ever
     * observed.
     */
    protected ArticleListTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static ArticleListTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the layout's binding class is this type or one of its subclasses.
     */
    @NonNull
    public static ArticleListTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTopBinding)DataBindingUtil.<ArticleListTopBinding>inflate(inflater, R.layout.article_list_top, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates to the two-argument form below with the default component.
     */
    @NonNull
    public static ArticleListTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the root to a container
     * itself.
     */
    @NonNull
    public static ArticleListTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTopBinding)DataBindingUtil.<ArticleListTopBinding>inflate(inflater, R.layout.article_list_top, null, false, bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    public static ArticleListTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from article_list_top.
     */
    public static ArticleListTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListTopBinding)bind(bindingComponent, view, R.layout.article_list_top);
    }
}
