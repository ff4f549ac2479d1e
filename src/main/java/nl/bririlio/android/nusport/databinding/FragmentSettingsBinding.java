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
import android.widget.LinearLayout;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.fragments.SettingsFragment;
import nl.bririlio.android.nusport.models.states.LoginState;

/**
 * Abstract binding for the fragment_settings layout. It exposes the container the notification
 * switch rows are added to, and two bindable variables: the fragment as click handler and the
 * login state shown in the account row.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout settingsNotificationsContainer;

    @Bindable
    protected SettingsFragment mHandler;

    @Bindable
    protected LoginState mState;

    /**
     * localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout settingsNotificationsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.settingsNotificationsContainer = settingsNotificationsContainer;
    }
    /**
     * The handler receives the four button clicks. A null handler makes the clicks do nothing.
     */
    public abstract void setHandler(@Nullable SettingsFragment handler);

    @Nullable
    public SettingsFragment getHandler() {
        return mHandler;
    }

    /**
     * The state supplies the avatar url and, while logged in, the nickname.
     */
    public abstract void setState(@Nullable LoginState state);

    @Nullable
    public LoginState getState() {
        return mState;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (FragmentSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
