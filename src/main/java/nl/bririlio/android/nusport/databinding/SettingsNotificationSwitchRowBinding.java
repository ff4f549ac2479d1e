/*
 * Declares the typed binding for the settings_notification_switch_row layout. It carries a
 * PushNotificationListener handler and a PushTopicState state as bindable variables and exposes no
 * views as fields. The inflate and bind overloads all go through DataBindingUtil with this layout
 * id and fall back to the default binding component. SettingsNotificationSwitchRowBindingImpl
 * provides the setters and the binding passes.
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
import nl.bririlio.android.nusport.features.push.PushNotificationListener;
import nl.bririlio.android.nusport.features.push.PushTopicState;

public abstract class SettingsNotificationSwitchRowBinding extends ViewDataBinding {
    /**
     * Read by the switch callback at toggle time, so it can be replaced without attaching the
     * listener again.
     */
    @Bindable
    protected PushNotificationListener mHandler;

    /**
     * Also read on toggle to supply the topic; its observable properties drive the row's title,
     * icon and checked state.
     */
    @Bindable
    protected PushTopicState mState;

    /**
     * Takes no view arguments because the layout exposes none; localFieldCount reserves the
     * observer slots the subclass uses.
     */
    protected SettingsNotificationSwitchRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setHandler(@Nullable PushNotificationListener handler);

    @Nullable
    public PushNotificationListener getHandler() {
        return mHandler;
    }

    /**
     * The implementation also starts observing the given state and stops observing the previous
     * one.
     */
    public abstract void setState(@Nullable PushTopicState state);

    @Nullable
    public PushTopicState getState() {
        return mState;
    }

    @NonNull
    public static SettingsNotificationSwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsNotificationSwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsNotificationSwitchRowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.settings_notification_switch_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsNotificationSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsNotificationSwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached root, since no parent is passed.
        return (SettingsNotificationSwitchRowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.settings_notification_switch_row, null, false, bindingComponent);
    }
    public static SettingsNotificationSwitchRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsNotificationSwitchRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout rather than inflating one.
        return (SettingsNotificationSwitchRowBinding)bind(bindingComponent, view, R.layout.settings_notification_switch_row);
    }
}
