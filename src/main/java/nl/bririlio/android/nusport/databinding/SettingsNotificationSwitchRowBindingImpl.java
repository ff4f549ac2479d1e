/*
 * Drives one notification settings row, a title TextView and a SwitchCompat, from an observable
 * PushTopicState, and reports toggles to a PushNotificationListener. setState registers the state
 * in observer slot 0, and onChangeState turns its property notifications into bits of mDirtyFlags.
 * executeBindings takes and clears the mask, calls only the getters whose bits are set, and
 * applies the title, icon and checked state. It attaches the checked-change listener only on a
 * full invalidate. A toggle comes back through _internalCallbackOnCheckedChanged, which forwards
 * it to the current handler together with the state's topic.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SettingsNotificationSwitchRowBindingImpl extends SettingsNotificationSwitchRowBinding implements nl.bririlio.android.nusport.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: there are no included layouts, and mapBindings locates all three
        // views by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView2;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public SettingsNotificationSwitchRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationSwitchRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, used for the PushTopicState.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new nl.bririlio.android.nusport.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask executeBindings tests, so a full invalidate rereads
                // all three getters, reapplies every view value and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler and 7 the state, matching the notifyPropertyChanged calls below;
        // other ids return false.
        if (1 == variableId) {
            setHandler((nl.bririlio.android.nusport.features.push.PushNotificationListener) variable);
        }
        else if (7 == variableId) {
            setState((nl.bririlio.android.nusport.features.push.PushTopicState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.nusport.features.push.PushNotificationListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings, so a new handler updates no view; the
            // callback reads mHandler on each toggle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable nl.bririlio.android.nusport.features.push.PushTopicState State) {
        // Observer slot 0 is moved from the old state to the new one before storing it, so only
        // the current state's notifications cause rebinds.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((nl.bririlio.android.nusport.features.push.PushTopicState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(nl.bririlio.android.nusport.features.push.PushTopicState State, int fieldId) {
        // fieldId 0 means all properties changed and counts as a new state. Ids 13, 10 and 14 set
        // the single bits for title, icon and enabled, so only that view value is refreshed, and
        // any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        nl.bririlio.android.nusport.features.push.PushNotificationListener handler = mHandler;
        // state.title
        int stateTitle = 0;
        // state.enabled
        boolean stateEnabled = false;
        // state.icon
        int stateIcon = 0;
        // state
        nl.bririlio.android.nusport.features.push.PushTopicState state = mState;

        // 0x3d is the union of the three value masks. With a null state none of the getters runs,
        // and the locals keep 0, 0 and false, which are still applied below.
        if ((dirtyFlags & 0x3dL) != 0) {



                if (state != null) {
                    // Example: after a change to enabled alone the mask is 0x10, so only
                    // isEnabled() runs (0x10 & 0x31 is nonzero). 0x29 and 0x25 both test zero, so
                    // the title and icon are left untouched.
                    if ((dirtyFlags & 0x31L) != 0) {
                        // read state.enabled
                        stateEnabled = state.isEnabled();
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                        // read state.icon
                        stateIcon = state.getIcon();
                    }
                    if ((dirtyFlags & 0x25L) != 0) {
                        // read state.title
                        stateTitle = state.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // setText with an int treats stateTitle as a string resource id.
            this.mboundView1.setText(stateTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The icon is applied to the same TextView as the title, through a static helper
                // on PushTopicState.
                nl.bririlio.android.nusport.features.push.PushTopicState.setPushNotificationIcon(this.mboundView1, stateIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // On the first pass this runs before the listener below is attached, so applying the
            // initial checked value reports no toggle.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, stateEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the change listener is installed; with a null InverseBindingListener the switch
            // does not write its value back into state.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback1, (InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        nl.bririlio.android.nusport.features.push.PushNotificationListener handler = mHandler;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        nl.bririlio.android.nusport.features.push.PushTopicState state = mState;


        // Handler and state are both read at toggle time, and if either is null the toggle is
        // dropped; otherwise the view, the state's topic and the callback's boolean are forwarded.
        handlerJavaLangObjectNull = (handler) != (null);
        stateJavaLangObjectNull = (state) != (null);
        if (handlerJavaLangObjectNull) {
            if (stateJavaLangObjectNull) {



                handler.onSwitchPushNotification(callbackArg_0, state.getTopic(), callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): handler
        flag 2 (0x4L): state.title
        flag 3 (0x8L): state.icon
        flag 4 (0x10L): state.enabled
        flag 5 (0x20L): null
    flag mapping end*/
}
