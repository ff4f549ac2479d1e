/*
 * Polls the live count every 10 seconds on a single background thread while at least one listener
 * is registered, and notifies listeners when the reported count changes. Adding the first listener
 * starts the fixed-rate task and removing the last cancels it. Each run asks the helper for the
 * count, passing this manager as the listener that receives onReceivedLiveCount.
 */
package nl.bririlio.android.old.scoreboard.football.managers.football;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetLiveCountHelper;

public class NUFootballLiveCountManager implements FootballGetLiveCountHelper.LiveCountListener {


    private static final NUFootballLiveCountManager sharedInstance = new NUFootballLiveCountManager();
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private ScheduledFuture checkLiveHandle;

    public interface LiveCountUpdateListener {
        void onLiveCountChanged(int count);
    }

    private final List<LiveCountUpdateListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so a first reported count of 0 triggers no notification.
     */
    private int liveCount = 0;

    public static NUFootballLiveCountManager getInstance() {
        return sharedInstance;
    }

    /**
     * Duplicates are rejected by equality; schedule() does nothing when polling already runs.
     */
    public void addListener(LiveCountUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            schedule();
        }
    }
    public void removeListener(LiveCountUpdateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unschedule();
        }
    }

    /**
     * cancel(true) may interrupt a fetch in progress; clearing the handle lets schedule() start
     * polling again later.
     */
    private void unschedule() {
        if (null != checkLiveHandle) {
            checkLiveHandle.cancel(true);
        }
        checkLiveHandle = null;
    }

    class GetLiveCountRunnable implements Runnable {
        @Override
        public void run() {
            FootballGetLiveCountHelper.getInstance(NUFootballLiveCountManager.this, null).getLiveCount();
        }
    }

    /**
     * A non-null handle means polling is already active. The first run starts immediately (delay
     * 0), then repeats every 10 seconds.
     */
    private void schedule() {
        if (null != checkLiveHandle) {
            return;
        }
        Runnable runnable = new GetLiveCountRunnable();
        try {
            checkLiveHandle = scheduler.scheduleAtFixedRate(runnable, 0, 10, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedLiveCount(int count) {
        // Negative and unchanged counts are ignored; reports of 3, 3, 5 give two notifications,
        // with 3 and then 5, and null entries in the list are skipped.
        if (count < 0) {
            return;
        }
        if (liveCount == count) {
            return;
        }
        liveCount = count;
        for (LiveCountUpdateListener listener: listeners) {
            if (listener == null) {
                continue;
            }
            listener.onLiveCountChanged(liveCount);
        }
    }

    public int getLiveCount() {
        return liveCount;
    }
}
