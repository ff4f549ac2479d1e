/*
 * Turns the rounded card-bottom layout into a typed binding, by inflating it or by wrapping a view
 * already inflated from it. Every overload hands the layout id to DataBindingUtil, and those
 * without a component pass the default one, so a caller needing its own binding component must use
 * an overload that takes one.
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
 * Binding for R.layout.article_list_bottom. The rounded bottom edge of an article list card. The layout has no variables and no id'd views, so this binding only
 * offers inflate and bind.
 */
public abstract class ArticleListBottomBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected ArticleListBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static ArticleListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so attachToRoot behaves as in the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while article_list_bottom maps to this binding class; with
        // attachToRoot false, root only supplies layout params.
        return (ArticleListBottomBinding)DataBindingUtil.<ArticleListBottomBinding>inflate(inflater, R.layout.article_list_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArticleListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is returned unattached and gets no layout params from a
        // container.
        return (ArticleListBottomBinding)DataBindingUtil.<ArticleListBottomBinding>inflate(inflater, R.layout.article_list_bottom, null, false, bindingComponent);
    }
    public static ArticleListBottomBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from article_list_bottom.
     */
    public static ArticleListBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleListBottomBinding)bind(bindingComponent, view, R.layout.article_list_bottom);
    }
}
