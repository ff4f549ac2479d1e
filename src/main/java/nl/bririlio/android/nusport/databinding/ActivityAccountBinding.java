/*
 * Declares the data-binding contract for the account screen layout: the two views with IDs, the
 * handler and mode variables the layout reads, and the static factories that inflate or bind that
 * layout. The generated subclass implements the setters, which store the value, mark it dirty and
 * schedule a rebind.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.AccountActivity;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    /**
     * Comes from the layout's view with ID activity_account and is assigned once, in the
     * constructor.
     */
    @NonNull
    public final FrameLayout activityAccount;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Receives click callbacks from the layout. It is read through getHandler and written only
     * through the subclass's setHandler.
     */
    @Bindable
    protected AccountActivity mHandler;
    /**
     * Controls which views the layout shows; a Login value hides the logout button in the
     * subclass's bindings.
     */
    @Bindable
    protected AccountActivity.AccountMode mState;

    /**
     * The subclass's mapBindings call resolves the two views before they arrive here.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout activityAccount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAccount = activityAccount;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must store the value and request a rebind so that the layout picks it up.
     */
    public abstract void setHandler(@Nullable AccountActivity handler);

    @Nullable
    public AccountActivity getHandler() {
        return mHandler;
    }

    public abstract void setState(@Nullable AccountActivity.AccountMode state);

    @Nullable
    public AccountActivity.AccountMode getState() {
        return mState;
    }

    /**
     * Uses the default binding component and inflates activity_account, attaching it to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountBinding) DataBindingUtil.<ActivityAccountBinding>inflate(inflater, R.layout.activity_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (ActivityAccountBinding) DataBindingUtil.<ActivityAccountBinding>inflate(inflater, R.layout.activity_account, null, false, bindingComponent);
    }

    public static ActivityAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from activity_account instead of inflating a new
        // one.
        return (ActivityAccountBinding) bind(bindingComponent, view, R.layout.activity_account);
    }
}
