/*
 * Fetches a short summary of one football competition by id and hands the parsed model to a
 * listener the caller supplies. The request runs asynchronously through Retrofit's enqueue. A
 * successful response goes to the listener, which is held only weakly. A transport failure goes to
 * the error handling inherited from APIHelper.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetCompetitionHelper extends APIHelper {

    /**
     * Receives the competition with the Uri for the request; this helper always passes false for
     * cached.
     */
    public interface CompetitionListener {
        void onReceivedCompetition(Uri uri, NUModelFootballCompetition competition, boolean cached);
    }

    /**
     * Held weakly so a pending request does not keep the listener alive; if it has been collected
     * by the time the response arrives, the result is dropped.
     */
    private WeakReference<CompetitionListener> competitionListener;

    private FootballGetCompetitionHelper(CompetitionListener competitionListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.competitionListener = new WeakReference<CompetitionListener>(competitionListener);
    }

    /**
     * Each call builds a new helper rather than reusing one.
     */
    public static FootballGetCompetitionHelper getInstance(CompetitionListener competitionListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetCompetitionHelper(competitionListener, errorListener);
    }


    public void getCompetitionSmallOverview(int competitionId) {

        NUScoreboardContentService.getService().getCompetitionSmallOverview(competitionId)
                .enqueue(new Callback<NUModelFootballCompetition>() {

                    @Override
                    public void onResponse(Call<NUModelFootballCompetition> call, Response<NUModelFootballCompetition> response) {
                        // A response outside the successful range reaches neither the listener nor
                        // the error listener.
                        if (response.isSuccessful()) {
                            FootballGetCompetitionHelper.CompetitionListener listener = competitionListener.get();
                            if (listener != null) {
                                listener.onReceivedCompetition(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballCompetition> call, Throwable t) {
                        // The qualified super call runs APIHelper's onFailure on the outer helper,
                        // whose constructor was given the error listener; a plain super here would
                        // refer to the anonymous callback's own supertype.
                        FootballGetCompetitionHelper.super.onFailure(call, t);
                    }
                });
    }
}
