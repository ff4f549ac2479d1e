/*
 * Fetches the event timeline of a single match by id and passes it to a weakly held listener. It
 * follows the same asynchronous pattern as the other football helpers. A successful body is
 * forwarded unchanged along with the request's Uri. Transport failures are delegated to APIHelper,
 * and unsuccessful status codes produce no callback at all.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetMatchTimelineHelper extends APIHelper {

    /**
     * Receives the timeline, the Uri of the request and cached, which this helper always sets to
     * false.
     */
    public interface MatchTimelineListener {
        void onReceivedMatchTimeline(Uri uri, NUModelFootballMatchTimeline matchTimeline, boolean cached);
    }

    /**
     * A weak reference, so a pending timeline request does not keep its listener from being
     * collected.
     */
    private WeakReference<MatchTimelineListener> matchTimelineListener;

    private FootballGetMatchTimelineHelper(MatchTimelineListener matchTimelineListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.matchTimelineListener = new WeakReference<>(matchTimelineListener);
    }

    /**
     * Each call yields a separate helper.
     */
    public static FootballGetMatchTimelineHelper getInstance(MatchTimelineListener matchTimelineListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetMatchTimelineHelper(matchTimelineListener, errorListener);
    }

    /**
     * Calling this again, for example to refresh a live match, sends another request, and every
     * response is delivered to the same listener.
     */
    public void getMatchTimeline(int matchId) {

        NUScoreboardContentService.getService().getMatchTimeline(matchId)
                .enqueue(new Callback<NUModelFootballMatchTimeline>() {

                    @Override
                    public void onResponse(Call<NUModelFootballMatchTimeline> call, Response<NUModelFootballMatchTimeline> response) {
                        if (response.isSuccessful()) {
                            MatchTimelineListener listener = matchTimelineListener.get();
                            if (listener != null) {
                                // The timeline is passed on as parsed, with no changes here.
                                listener.onReceivedMatchTimeline(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballMatchTimeline> call, Throwable t) {
                        // Hands the failure to APIHelper on the outer helper through the qualified
                        // super call.
                        FootballGetMatchTimelineHelper.super.onFailure(call, t);
                    }
                });
    }
}
