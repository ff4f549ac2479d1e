package nl.bririlio.android.nusport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding that is also its own click listener. The four link rows route by source id to
 * the handler: three info links and the licence page.
 */
public class FragmentAboutThisAppBindingImpl extends FragmentAboutThisAppBinding implements nl.bririlio.android.nusport.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All five views are located by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView4 are the clickable rows, in the same order as the source ids 1 to
     * 4.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each mCallbackN carries source id N minus 1. For example, mCallback4 has id 3, sits on
     * mboundView3 and leads to the disclaimer link.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAboutThisAppBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAboutThisAppBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The scroll view at index 0 is the root and gets no listener.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback5 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 4);
        // The ids given here must match the cases in _internalCallbackOnClick, or a click will
        // match no case and do nothing.
        mCallback4 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 3);
        mCallback3 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 2);
        mCallback2 = new nl.bririlio.android.nusport.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags field at the bottom of the class is initialised before this body runs,
        // despite its position. This call then replaces its all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (listener setup) is pending; the handler is read when a click
                // arrives.
                mDirtyFlags = 0x2L;
        }
        // Defers the listener attachment to a later executeBindings run.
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
        // Id 1 is the handler. Any other id is ignored and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((nl.bririlio.android.nusport.fragments.AboutThisAppFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable nl.bririlio.android.nusport.fragments.AboutThisAppFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler changes no view. It
            // takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a setHandler that runs during this
        // pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        nl.bririlio.android.nusport.fragments.AboutThisAppFragment handler = mHandler;

        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener objects never change, so attaching them once per full rebind is enough.
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids that match no case fall through without doing anything.
        switch(sourceId) {
            // Id 4 comes from mCallback5 on mboundView4.
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.AboutThisAppFragment handler = mHandler;


                // A null handler means the click is dropped silently, with no error.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickLicense();
                }
                break;
            }
            // Id 3 comes from mCallback4 on mboundView3.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.AboutThisAppFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickLink(nl.bririlio.android.nusport.fragments.AboutThisAppFragment.INFO_TYPE_DISCLAIMER);
                }
                break;
            }
            // Id 2 comes from mCallback3 on mboundView2.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.AboutThisAppFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickLink(nl.bririlio.android.nusport.fragments.AboutThisAppFragment.INFO_TYPE_PRIVACY);
                }
                break;
            }
            // Id 1 comes from mCallback2 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                nl.bririlio.android.nusport.fragments.AboutThisAppFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickLink(nl.bririlio.android.nusport.fragments.AboutThisAppFragment.INFO_TYPE_COPYRIGHT);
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
