/*
 * Ties a ViewActionHandler to a component's lifecycle: once registered, the handler is attached on
 * start events and detached on destroy. setActionHandler must run before those events, because a
 * null handler turns both callbacks into no-ops.
 */
package nl.bririlio.android.nusport.managers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import nl.bririlio.android.nusport.views.handler.ViewActionHandler;

public class GigyaWebBridgeObserver implements LifecycleObserver {
    private ViewActionHandler actionHandler;

    public void setActionHandler(
            ViewActionHandler actionHandler
    ) {
        this.actionHandler = actionHandler;
    }

    public void registerObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * ON_START fires again after each stop, so onAttach may run several times before the single
     * onDetach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void attachBridge() {
        if (actionHandler != null) {
            actionHandler.onAttach();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachBridge() {
        if (actionHandler != null) {
            actionHandler.onDetach();
        }
    }
}
