/*
 * Shared base for the content services. It holds a cached thread pool whose threads are named
 * ContentServiceThreadPool-1, -2 and so on. It also defines the listener contract through which
 * callbacks receive request errors, or the reason a request was skipped.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;

public class NUContentServiceBase {
    static final String TAG = "NUContentServiceBase";

    protected static final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        // Atomic so that names stay unique even when the pool asks for new threads from several
        // threads at once.
        final AtomicLong counter = new AtomicLong();

        public Thread newThread(@NonNull Runnable runnable) {
            String threadName = "ContentServiceThreadPool-" + counter.incrementAndGet();
            Log.d(TAG, "Created thread named " + threadName);

            return new Thread(runnable, threadName);
        }
    });

    public interface ErrorListener {
        /**
         * The reason codes are distinct bits (1, 2, 4, 8), so a combined value such as 1 | 4 = 5
         * can still be tested for each reason with a mask.
         */
        static final int IGNORED_BY_LAST_MODIFIED = 1;
        static final int IGNORED_BY_DUPLICATE_REQUEST = 2;
        static final int IGNORED_BY_UNSATIFIABLE_REQUEST = 4;
        static final int IGNORED_BY_UNEXPECTED = 8;

        void onContentServiceError(APIHelper callback, Throwable t, String requestHash);

        void onContentServiceIgnored(APIHelper callback, int reason);
    }
}
