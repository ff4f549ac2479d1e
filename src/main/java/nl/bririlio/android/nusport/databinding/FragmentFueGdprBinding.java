/*
 * Declares the abstract binding for the GDPR screen of the first-use flow. It holds the layout's
 * views that have ids, the handler field, and static factories that either inflate
 * fragment_fue_gdpr or bind a view already inflated from it, then cast the result to this type.
 * The concrete subclass supplies the views through the constructor and connects the next button to
 * the handler.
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
import android.widget.TextView;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueGDPRFragment;

/**
 * Abstract binding for the fragment_fue_gdpr layout. It exposes the views that have ids as final
 * fields; the fragment fills the text view with the linked GDPR text.
 */
public abstract class FragmentFueGdprBinding extends ViewDataBinding {
    @NonNull
    public final TextView fragmentFueGdprText;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * This is the only view whose clicks reach the handler, and the subclass installs its click
     * listener.
     */
    @NonNull
    public final Button nextButton;

    @NonNull
    public final View shadow;

    @Bindable
    protected FueGDPRFragment mHandler;

    /**
     * The subclass passes the views already cast from the array that mapBindings fills.
     * localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes zero.
     */
    protected FragmentFueGdprBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView fragmentFueGdprText, FrameLayout headerContainer, Button nextButton
        , View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentFueGdprText = fragmentFueGdprText;
        this.headerContainer = headerContainer;
        this.nextButton = nextButton;
        this.shadow = shadow;
    }
    /**
     * The subclass implements this. It also sets a dirty bit and sends a property-change
     * notification.
     */
    public abstract void setHandler(@Nullable FueGDPRFragment handler);

    @Nullable
    public FueGDPRFragment getHandler() {
        return mHandler;
    }

    /**
     * Delegates using the default DataBindingComponent. When attachToRoot is false, root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentFueGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFueGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueGdprBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_fue_gdpr, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the new root view is not attached and gets no layout params
     * from a parent.
     */
    @NonNull
    public static FragmentFueGdprBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFueGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueGdprBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_fue_gdpr, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_fue_gdpr instead of inflating a new one.
     */
    public static FragmentFueGdprBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFueGdprBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFueGdprBinding)bind(bindingComponent, view, R.layout.fragment_fue_gdpr);
    }
}
