/*
 * Requests the full overview of one competition by id and delivers it asynchronously to a weakly
 * held listener. The flow matches the other football helpers: the factory builds a helper with a
 * listener and an error listener, the fetch method enqueues the service call, and the Retrofit
 * callback either forwards a successful body or passes a failure to APIHelper.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetitionOverview;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetCompetitionOverviewHelper extends APIHelper {

    /**
     * Called with the Uri of the request and the parsed overview; cached is always false from this
     * helper.
     */
    public interface CompetitionOverviewListener {
        void onReceivedCompetitionOverview(Uri uri, NUModelFootballCompetitionOverview competitionOverview, boolean cached);
    }

    /**
     * Only a weak reference is kept, so the listener's owner can be garbage collected while the
     * request is still in flight.
     */
    private WeakReference<CompetitionOverviewListener> competitionOverviewListener;

    private FootballGetCompetitionOverviewHelper(CompetitionOverviewListener competitionOverviewListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.competitionOverviewListener = new WeakReference<CompetitionOverviewListener>(competitionOverviewListener);
    }

    /**
     * Returns a fresh instance on every call.
     */
    public static FootballGetCompetitionOverviewHelper getInstance(CompetitionOverviewListener competitionOverviewListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetCompetitionOverviewHelper(competitionOverviewListener, errorListener);
    }

    /**
     * Returns immediately; the result arrives later through the listener.
     */
    public void getCompetitionOverview(int competitionId) {

        NUScoreboardContentService.getService().getCompetitionOverview(competitionId)
                .enqueue(new Callback<NUModelFootballCompetitionOverview>() {

                    @Override
                    public void onResponse(Call<NUModelFootballCompetitionOverview> call, Response<NUModelFootballCompetitionOverview> response) {
                        // An unsuccessful HTTP status is ignored: no listener and no error
                        // callback is notified.
                        if (response.isSuccessful()) {
                            // The reference is read once and checked for null before use, because
                            // the listener may have been collected.
                            FootballGetCompetitionOverviewHelper.CompetitionOverviewListener listener = competitionOverviewListener.get();
                            if (listener != null) {
                                listener.onReceivedCompetitionOverview(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballCompetitionOverview> call, Throwable t) {
                        // Hands the failure to APIHelper's onFailure on this helper, the part
                        // built with the error listener.
                        FootballGetCompetitionOverviewHelper.super.onFailure(call, t);
                    }
                });
    }
}
