/*
 * Concrete binding for the login layout. The constructor maps five views into an array, passes
 * four of them to the base class, builds two click listeners that report source ids 1 and 2, and
 * schedules a first binding pass. That pass puts listener 1 on the login button and listener 2 on
 * the next button. Clicks return through _internalCallbackOnClick, which switches on the source id
 * and calls the current handler. mDirtyFlags is read and changed only while synchronized on the
 * binding.
 */
package nl.bririlio.android.nusport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.nusport.R;

/**
 * Concrete binding that is also its own click listener. The login and next buttons route by
 * source id to the handler.
 */
public class FragmentFueLoginBindingImpl extends FragmentFueLoginBinding implements nl.bririlio.android.nusport.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are indices into the array filled by mapBindings. The root (0), loginButton
        // (1) and nextButton (2) are not listed because they are located by tag.
        sViewsWithIds.put(R.id.headerContainer, 3);
        sViewsWithIds.put(R.id.shadow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentFueLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, hold the root, loginButton, nextButton, headerContainer and
        // shadow, as the constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFueLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the three views that were not found through sViewsWithIds. setRootTag
        // then makes the root view lead back to this binding.
        this.mboundView0.setTag(null);
        this.loginButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 2);
        mCallback10 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 1);
        // This must come after both listeners exist, because the pass it schedules installs them.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (listener setup) is pending; the handler is read when a click
                // arrives.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the handler, the same id setHandler sends to notifyPropertyChanged. Other ids
        // return false without changing the binding.
        if (1 == variableId) {
            setHandler((nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0 has no branch in executeBindings. Clicks read mHandler directly, so the new
            // handler is used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent setHandler
        // remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment handler = mHandler;

        // invalidateAll sets this bit, so both listeners are installed on the first pass and after
        // any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loginButton.setOnClickListener(mCallback10);
            this.nextButton.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on the next button fires mCallback11, arrives with sourceId 2 and
        // calls onClickContinue. A tap on the login button arrives with 1 and calls onClickLogin.
        // Any other id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler
                nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                // The handler is read once so the check and the call see the same object. A null
                // handler drops the click.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickContinue(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler
                nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                // The login case follows the same pattern: with no handler set, the tap is
                // ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickLogin(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
