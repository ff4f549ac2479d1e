package nl.bririlio.android.core.controller;

/**
 * A fragment whose list can be brought back to its first item, e.g. when its tab is selected
 * again.
 */
public interface ScrollableFragment {
    void scrollToTop();
}
