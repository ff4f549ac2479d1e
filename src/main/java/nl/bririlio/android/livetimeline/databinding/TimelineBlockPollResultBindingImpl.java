package nl.bririlio.android.livetimeline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;

/**
 * Binds one poll result: the answer label, the share as text, and the bar sized to the share.
 * The state is a plain object, so it is read again only when setState is called.
 */
public class TimelineBlockPollResultBindingImpl extends TimelineBlockPollResultBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TimelineBlockPollResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 label, 2 bar, 3 share text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimelineBlockPollResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.state == variableId) {
            setState((nl.bririlio.android.livetimeline.models.states.PollResultState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable nl.bririlio.android.livetimeline.models.states.PollResultState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        nl.bririlio.android.livetimeline.models.states.PollResultState state = mState;
        // state.label
        java.lang.String stateLabel = null;
        // state.resultLabel
        java.lang.String stateResultLabel = null;
        // state.resultValue
        int stateResultValue = 0;

        // 0x3 is state (0x1) plus full refresh (0x2). A null state gives empty texts and a bar of
        // width 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.label
                    stateLabel = state.getLabel();
                    // read state.resultLabel
                    stateResultLabel = state.getResultLabel();
                    // read state.resultValue
                    stateResultValue = state.getResultValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateLabel);
            nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockPollViewHolder.setProgressBarSize(this.mboundView2, stateResultValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateResultLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
