package android.viewbinding;

import android.view.View;

/**
 * Stand-in for android.viewbinding.ViewBinding (its artifact is not served): the interface that
 * the data-binding runtime's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
