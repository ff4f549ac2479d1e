package nl.bririlio.android.nusport.features.common.api.services;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * Keep track of network requests that NUOkHttpClient makes. A Handler is used to be sure that
 * both LoadingListener methods will be called from the same thread.
 */
public class LoadingManager {
	private static LoadingManager instance;
	/**
	 * Guarded by this object's monitor; every method that touches it is synchronized.
	 */
	private final HashSet<String> requestsInProgress = new HashSet<>();
	/**
	 * Callbacks are posted here so onStartedLoading and onStoppedLoading always run on the main
	 * thread in the order posted, whatever thread added or removed the request.
	 */
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private WeakReference<LoadingListener> loadingListener;

	public static LoadingManager getInstance() {
		if (instance == null) {
			instance = new LoadingManager();
		}
		return instance;
	}

	/**
	 * If the requestId is unique, store it an return true. If an equal requestId has already been stored, it will
	 * return false.
	 *
	 * @param requestId The ID to check
	 * @return true if this ID wasn't listed yet and has been added, false if it was already listed
	 */
	public synchronized boolean addRequest(String requestId) {
		boolean succeeded = requestsInProgress.add(requestId);

		if (succeeded) {
			// Notify only on the change from idle to busy; a second concurrent request adds no
			// start event.
			if (requestsInProgress.size() == 1) {
				startedLoading();
			}
		}

		return succeeded;
	}

	/**
	 * Remove a requestId from the requests in progress. If there are no more requests in progress, you can hide your
	 * loading screen. Use isLoading() to for that.
	 *
	 * @param requestId the requestId to remove
	 */
	public synchronized void removeRequest(String requestId) {
		requestsInProgress.remove(requestId);

		// Fires whenever the set is empty after removal, even if requestId was never present, so a
		// listener may see a stop without a matching start.
		if (requestsInProgress.size() == 0) {
			stoppedLoading();
		}
	}

	/**
	 * Check if there are still loading requests in progress.
	 *
	 * @return if there are still loading requests in progress
	 */
	public synchronized boolean isLoading() {
		return !requestsInProgress.isEmpty();
	}

	/**
	 * Listeners will be triggered on changes in the loading state. The loading manager will keep a WeakReference to the
	 * listener, so make sure your listener stays registered to receive the loading events. This gives some protection
	 * against memory leaks.
	 *
	 * @param listener The listener to be registered and trigger loading events for
	 */
	public void setListener(LoadingListener listener) {
		// Replaces any earlier listener; passing null stops all events.
		loadingListener = new WeakReference<>(listener);
	}

	/**
	 * When startedLoading is called, a listener will be triggered on the main thread if there has been a registered
	 * listener that is still reachable.
	 */
	private void startedLoading() {
		if (loadingListener == null) {
			return;
		}
		// The strong reference taken here keeps the listener alive until the posted runnable has
		// run.
		final LoadingListener listener = loadingListener.get();
		if (listener == null) {
			return;
		}
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				listener.onStartedLoading();
			}
		});
	}

	/**
	 * When stoppedLoading is called, a listener will be triggered on the main thread if there has been a registered
	 * listener that is still reachable.
	 */
	private void stoppedLoading() {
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

	/**
	 * Receives loading start and stop events
	 */
	public interface LoadingListener {
		void onStartedLoading();

		void onStoppedLoading();
	}
}
