/*
 * Declares the abstract binding for the login screen of the first-use flow. It holds four views
 * that have ids, the handler field, and static factories that inflate fragment_fue_login or bind
 * an existing view and cast the result to this type. The concrete subclass passes the views in
 * through the constructor and sets click listeners on the two buttons.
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
import android.widget.Button;
import android.widget.FrameLayout;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment;

/**
 * Abstract binding for the fragment_fue_login layout. It exposes the views that have ids as final
 * fields and leaves dirty tracking and listener wiring to the subclass.
 */
public abstract class FragmentFueLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerContainer;

    /**
     * The subclass routes clicks on this button to the handler's onClickLogin.
     */
    @NonNull
    public final Button loginButton;

    /**
     * The subclass routes clicks on this button to the handler's onClickContinue.
     */
    @NonNull
    public final Button nextButton;

    @NonNull
    public final View shadow;

    /**
     * The subclass reads this on each click rather than at bind time, so replacing the handler
     * needs no rebind to take effect.
     */
    @Bindable
    protected FueLoginFragment mHandler;

    /**
     * localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes zero.
     */
    protected FragmentFueLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout headerContainer, Button loginButton, Button nextButton
        , View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.loginButton = loginButton;
        this.nextButton = nextButton;
        this.shadow = shadow;
    }
    /**
     * The handler receives the login and next-button clicks. A null handler makes both clicks do
     * nothing.
     */
    public abstract void setHandler(@Nullable FueLoginFragment handler);

    @Nullable
    public FueLoginFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentFueLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent. When attachToRoot is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFueLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_fue_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFueLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFueLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_fue_login, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from fragment_fue_login instead of inflating a new one.
     */
    public static FragmentFueLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFueLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueLoginBinding)bind(bindingComponent, view, R.layout.fragment_fue_login);
    }
}
