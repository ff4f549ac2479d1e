/*
 * Binds the settings screen layout to a SettingsFragment handler and an observable LoginState.
 * setState registers the state in observer slot 0, and executeBindings registers
 * state.userLoggedIn in slot 1. Property changes from either one reach onFieldChange, which turns
 * them into bits of mDirtyFlags and asks for a rebind. executeBindings takes and clears the mask,
 * reloads the account thumbnail, and chooses between the nickname and a login prompt for the name
 * text. It attaches the four click listeners only on a full invalidate. Clicks on the account row,
 * the two text rows and the button return through _internalCallbackOnClick with source ids 1 to 4
 * and go to whatever handler is set at that moment.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.nusport.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements nl.bririlio.android.nusport.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The notifications container has no binding expression, so it is found by id into slot 7,
        // which the superclass exposes as a field; slots 0 to 6 are located by tag.
        sViewsWithIds.put(R.id.settings_notifications_container, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the bound views in slots 0 to 6 plus the container in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the LoginState itself and 1 for its userLoggedIn
        // ObservableBoolean.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 4);
        mCallback8 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 3);
        mCallback7 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 2);
        mCallback6 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x3b, 0x29, 0x33 and 0x20
                // itself), so a full invalidate recomputes the image, the name text and the
                // listeners.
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
        // Ids 1 and 7 match the notifyPropertyChanged calls in setHandler and setState; unknown
        // ids return false.
        if (1 == variableId) {
            setHandler((nl.bririlio.android.nusport.fragments.SettingsFragment) variable);
        }
        else if (7 == variableId) {
            setState((nl.bririlio.android.nusport.models.states.LoginState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.nusport.fragments.SettingsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new handler changes no view; the click
            // callbacks read mHandler when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable nl.bririlio.android.nusport.models.states.LoginState State) {
        // Moves observer slot 0 from the previous state to this one before storing it, so the old
        // object's changes stop triggering rebinds; a null state leaves the slot unregistered.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 is in both the 0x29 and 0x33 masks, so replacing the state refreshes the
            // thumbnail and the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that fired: 0 for the state, 1 for its userLoggedIn
        // flag; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeState((nl.bririlio.android.nusport.models.states.LoginState) object, fieldId);
            case 1 :
                return onChangeStateGetUserLoggedIn((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(nl.bririlio.android.nusport.models.states.LoginState State, int fieldId) {
        // fieldId 0 means every property of the state changed and is treated like replacing it.
        // Ids 15 and 11 map to the thumbnail bit 0x8 and the userLoggedIn bit 0x10, and any other
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateGetUserLoggedIn(android.databinding.ObservableBoolean StateGetUserLoggedIn, int fieldId) {
        // The ObservableBoolean reports a new value with field id 0; this maps to bit 0x2, which
        // the 0x33 mask picks up to redo the name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the same lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        nl.bririlio.android.nusport.fragments.SettingsFragment handler = mHandler;
        // state
        nl.bririlio.android.nusport.models.states.LoginState state = mState;
        // state.thumbnailUrl
        java.lang.String stateThumbnailUrl = null;
        // state.nickname
        java.lang.String stateNickname = null;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.userLoggedIn.get()
        boolean stateUserLoggedInGet = false;
        // state.userLoggedIn
        android.databinding.ObservableBoolean stateUserLoggedIn = null;

        // 0x3b covers every bit whose handling needs the null test. The thumbnail getter runs only
        // for the 0x29 bits (state, thumbnailUrl, invalidate), and with a null state the URL stays
        // null.
        if ((dirtyFlags & 0x3bL) != 0) {


            stateJavaLangObjectNull = (state) != (null);
            if ((dirtyFlags & 0x29L) != 0 && stateJavaLangObjectNull) {




                stateThumbnailUrl = state.getThumbnailUrl();
            }
        }
        // 0x33 means the state, its userLoggedIn reference, that flag's value or everything
        // changed. The flag is fetched again and re-registered in slot 1, so a replaced or
        // now-null ObservableBoolean is what slot 1 follows from here on.
        if ((dirtyFlags & 0x33L) != 0) {

                if (state != null) {
                    // read state.userLoggedIn
                    stateUserLoggedIn = state.getUserLoggedIn();
                }
                updateRegistration(1, stateUserLoggedIn);


                if (stateUserLoggedIn != null) {
                    // read state.userLoggedIn.get()
                    stateUserLoggedInGet = stateUserLoggedIn.get();
                }
                // 0x80 and 0x40 are set only on this local copy, to record which branch of the
                // logged-in condition applies in this pass; they never reach mDirtyFlags.
                if((dirtyFlags & 0x33L) != 0) {
                    if(stateUserLoggedInGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // The nickname is read only in the logged-in branch.
        if ((dirtyFlags & 0x80L) != 0) {

                if (state != null) {
                    // read state.nickname
                    stateNickname = state.getNickname();
                }
        }
        // When not logged in, including when the state or its flag is null so the value stays
        // false, the name text becomes the settings_account_login string.
        if ((dirtyFlags & 0x33L) != 0) {

                if (!stateUserLoggedInGet) {
                        stateNickname = mboundView3.getResources().getString(R.string.settings_account_login);
                }
        }

        // Listeners depend only on the invalidate bit; a later invalidate reattaches the same
        // callback objects, which dispatch to whatever handler is current.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
        }
        // Uses the same 0x29 bits as the URL read above, so the image is reloaded whenever
        // stateThumbnailUrl was recomputed.
        if ((dirtyFlags & 0x29L) != 0) {

                nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.mboundView2, 0.0f, 0.0f, 0, stateThumbnailUrl, R.attr.account_image_placeholder, mboundView2.getResources().getDimension(R.dimen.settings_user_thumbnail_size), false, mboundView2.getResources().getDimension(R.dimen.settings_user_thumbnail_size), false, false, (com.squareup.picasso.Callback) null);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Example: a logged-in state shows getNickname(); a null state, or one whose flag is
            // false, shows the login string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateNickname);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback at construction. Each case fetches mHandler at
        // click time and skips the call when it is null, and an unknown id does nothing.
        switch(sourceId) {
            // Id 4: the button mboundView6.
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.SettingsFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickDownloadNUnl();
                }
                break;
            }
            // Id 3: the row mboundView5.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.SettingsFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickFeedback();
                }
                break;
            }
            // Id 2: the row mboundView4.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.SettingsFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickAboutThisApp();
                }
                break;
            }
            // Id 1: the account row mboundView1.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.SettingsFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): state.userLoggedIn
        flag 2 (0x4L): handler
        flag 3 (0x8L): state.thumbnailUrl
        flag 4 (0x10L): state.userLoggedIn
        flag 5 (0x20L): null
        flag 6 (0x40L): state.userLoggedIn.get() ? state.nickname : @string/settings_account_login
        flag 7 (0x80L): state.userLoggedIn.get() ? state.nickname : @string/settings_account_login
    flag mapping end*/
}
