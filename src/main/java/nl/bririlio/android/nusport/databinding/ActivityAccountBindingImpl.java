/*
 * Generated binding for the account screen that keeps a bit mask of pending changes and applies
 * them in executeBindings. The handler and mode setters set a dirty bit and request a rebind.
 * executeBindings copies and clears the mask under the lock, wires the button's click listener on
 * a full rebind, and hides the button in Login mode. Clicks go through one callback, whose stub
 * forwards them to the current handler.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.AccountActivity;
import nl.bririlio.android.nusport.generated.callback.OnClickListener;

public class ActivityAccountBindingImpl extends ActivityAccountBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the views that carry IDs to their slots in the bindings array: the toolbar to index
        // 2 and the frame to index 3. Slots 0 and 1 hold the tagged root layout and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activity_account, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // value field
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots cover the root, the button, the toolbar and the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, while 0x1 marks the handler and 0x2 the mode.
                // Assigning 0x4 replaces any earlier bits instead of adding to them.
                mDirtyFlags = 0x4L;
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
        // Variable IDs 1 and 7 are the same IDs the two setters pass to notifyPropertyChanged. Any
        // other ID is rejected with false.
        if (1 == variableId) {
            setHandler((AccountActivity) variable);
        }
        else if (7 == variableId) {
            setState((AccountActivity.AccountMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AccountActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable AccountActivity.AccountMode State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountActivity handler = mHandler;
        AccountActivity.AccountMode state = mState;
        int stateVisibility = 0;

        // Mask 6 combines the mode bit and the full-rebind bit, so visibility is recomputed when
        // the mode changes or everything is invalidated. A handler change alone (bit 0x1)
        // reapplies nothing, because the handler is read at click time.
        if ((dirtyFlags & 6L) != 0) {
                // the logout button is hidden while in login mode
                boolean stateNotLogin = state != AccountActivity.AccountMode.Login;
                if (stateNotLogin) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                if (!stateNotLogin) {
                    // Only Login hides the button. Any other mode, including null, leaves
                    // stateVisibility at 0, which is View.VISIBLE.
                    stateVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 4L) != 0) {
            // The listener object never changes, so it is set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.mboundView1.setVisibility(stateVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        AccountActivity handler = mHandler;



        // The handler is read when the click happens, so a later setHandler takes effect without a
        // rebind. With no handler, the click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onClickLogout(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the constructor passes a local
        // field count of 0.
        return false;
    }
}
