package nl.bririlio.android.livetimeline.api.services;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * Tracks in-flight request ids and tells one listener when loading starts (the first id is added)
 * and stops (the set becomes empty).
 */
public class LoadingManager {

    private static LoadingManager instance;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final HashSet<String> requestsInProgress = new HashSet<>();
    private WeakReference<LoadingListener> loadingListener;

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    /**
     * Adds a request to the set of requests in progress
     * @param request
     * @return true if it is a new request
     */
    public synchronized boolean addRequest(String request) {
        boolean added = requestsInProgress.add(request);
        // Notify listener when request is added and size is 1
        if (added && requestsInProgress.size() == 1) {
            startedLoading();
        }
        return added;
    }

    /**
     * Removes a request from the set of requests in progress
     * @param request
     */
    public synchronized void removeRequest(String request) {
        requestsInProgress.remove(request);
        // Notify listener when no requests left
        if (requestsInProgress.size() == 0) {
            stoppedLoading();
        }
    }

    /**
     * Check if any request is in progress
     * @return true if there is a request in progress
     */
    public synchronized boolean isLoading() {
        return !requestsInProgress.isEmpty();
    }

    /**
     * The listener is held through a weak reference
     * @param loadingListener
     */
    public void setListener(LoadingListener loadingListener) {
        // The listener is held weakly, so it must be kept alive elsewhere. Passing null silences
        // all notifications.
        this.loadingListener = new WeakReference<>(loadingListener);
    }

    private void startedLoading() {
        WeakReference<LoadingListener> loadingListener = this.loadingListener;
        if (loadingListener == null) {
            return;
        }

        final LoadingListener listener = loadingListener.get();

        if (listener == null) {
            return;
        }

        // The listener is read before posting, so the runnable holds it strongly until it runs.
        // The callback may run after the set has changed again.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartedLoading();
            }
        });
    }

    private void stoppedLoading() {
        WeakReference<LoadingListener> loadingListener = this.loadingListener;
        if (loadingListener == null) {
            return;
        }

        final LoadingListener listener = loadingListener.get();

        if (listener == null) {
            return;
        }

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onStoppedLoading();
            }
        });
    }

    public interface LoadingListener {
        void onStartedLoading();
        void onStoppedLoading();
    }
}
