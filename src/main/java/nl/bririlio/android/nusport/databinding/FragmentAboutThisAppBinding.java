/*
 * Declares the binding for the "about this app" screen. Its one bindable variable is the
 * AboutThisAppFragment that receives the link clicks. The inflate and bind factories create the
 * binding for R.layout.fragment_about_this_app or attach it to an existing view. The subclass
 * stores the handler through setHandler, and getHandler returns it as it stands.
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
import nl.bririlio.android.nusport.fragments.AboutThisAppFragment;

/**
 * Abstract binding for the fragment_about_this_app layout. No view fields are exposed; the only
 * variable is the fragment that receives the link clicks.
 */
public abstract class FragmentAboutThisAppBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter. The subclass reads it again on every click rather than
     * caching it in the listeners.
     */
    @Bindable
    protected AboutThisAppFragment mHandler;

    /**
     * The concrete binding passes 0 because it observes no fields.
     */
    protected FragmentAboutThisAppBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The handler receives the copyright, privacy, disclaimer and licence clicks. With a null
     * handler the clicks do nothing.
     */
    public abstract void setHandler(@Nullable AboutThisAppFragment handler);

    /**
     * Returns the stored handler without starting a rebind.
     */
    @Nullable
    public AboutThisAppFragment getHandler() {
        return mHandler;
    }

    /**
     * Delegates to the four-argument form with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast narrows the ViewDataBinding result to this type, which assumes the layout's binding
     * class extends this one.
     */
    @NonNull
    public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAboutThisAppBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_about_this_app, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates to the two-argument form below with the default component.
     */
    @NonNull
    public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and no attaching, the caller must add the returned root to a container.
     */
    @NonNull
    public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAboutThisAppBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_about_this_app, null, false, bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    public static FragmentAboutThisAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from fragment_about_this_app.
     */
    public static FragmentAboutThisAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAboutThisAppBinding)bind(bindingComponent, view, R.layout.fragment_about_this_app);
    }
}
