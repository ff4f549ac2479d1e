/*
 * Reports how many matches the live endpoint currently returns. It fetches the same day-matches
 * model used by the other helpers, counts the entries in its match list, and passes only that
 * count to a weakly held listener. No Uri or cached flag is delivered. Failures go to APIHelper,
 * and unsuccessful responses are ignored.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetLiveCountHelper extends APIHelper {

    /**
     * Receives only a count, with no Uri or cached flag, unlike the other football listeners.
     */
    public interface LiveCountListener {
        void onReceivedLiveCount(int count);
    }

    /**
     * Weakly held; a collected listener means the count is dropped.
     */
    private WeakReference<LiveCountListener> liveCountListener;

    private FootballGetLiveCountHelper(LiveCountListener liveCountListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.liveCountListener = new WeakReference<>(liveCountListener);
    }

    /**
     * Creates a new helper on each call.
     */
    public static FootballGetLiveCountHelper getInstance(LiveCountListener liveCountListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetLiveCountHelper(liveCountListener, errorListener);
    }


    /**
     * Each call sends a fresh request, so the count reflects the server state when that response
     * was produced.
     */
    public void getLiveCount() {
        NUScoreboardContentService.getService().getLiveCount()
                .enqueue(new Callback<NUModelFootballDayMatches>() {

                    @Override
                    public void onResponse(Call<NUModelFootballDayMatches> call, Response<NUModelFootballDayMatches> response) {
                        if (response.isSuccessful()) {
                            LiveCountListener listener = liveCountListener.get();
                            if (listener != null) {
                                NUModelFootballDayMatches dayMatches = response.body();
                                // The count is the size of the returned match list: 4 matches give
                                // 4, and an empty list gives 0.
                                listener.onReceivedLiveCount(dayMatches.getMatches().size());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballDayMatches> call, Throwable t) {
                        // Transport failures are passed to APIHelper's failure handling.
                        FootballGetLiveCountHelper.super.onFailure(call, t);
                    }
                });
    }
}
