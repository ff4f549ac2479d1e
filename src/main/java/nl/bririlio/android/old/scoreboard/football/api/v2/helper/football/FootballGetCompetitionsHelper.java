/*
 * Loads the list of available football competitions and passes it to a weakly held listener. The
 * service returns a wrapper object, and this helper unwraps it into a plain list before delivery.
 * The request is asynchronous. Transport failures are forwarded to APIHelper, while unsuccessful
 * status codes are ignored.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUFootballCompetitions;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetCompetitionsHelper extends APIHelper {

    /**
     * Receives the unwrapped competition list, the request's Uri and a cached flag that is always
     * false here.
     */
    public interface CompetitionsListener {
        void onReceivedCompetitions(Uri uri, List<NUModelFootballCompetition> competitions, boolean cached);
    }

    /**
     * A weak reference, so a screen that stops existing before the response arrives simply gets
     * nothing.
     */
    private WeakReference<CompetitionsListener> competitionsListener;

    private FootballGetCompetitionsHelper(CompetitionsListener competitionsListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.competitionsListener = new WeakReference<CompetitionsListener>(competitionsListener);
    }

    /**
     * Creates a separate helper for each caller.
     */
    public static FootballGetCompetitionsHelper getInstance(CompetitionsListener competitionsListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetCompetitionsHelper(competitionsListener, errorListener);
    }


    /**
     * Takes no parameters: the whole list is fetched each time, with a new request per call.
     */
    public void getCompetititons() {

        NUScoreboardContentService.getService().getCompetitions()
                .enqueue(new Callback<NUFootballCompetitions>() {

                    @Override
                    public void onResponse(Call<NUFootballCompetitions> call, Response<NUFootballCompetitions> response) {
                        if (response.isSuccessful()) {
                            CompetitionsListener listener = competitionsListener.get();
                            if (listener != null) {
                                // Only the list inside the response wrapper is passed on, not the
                                // wrapper itself.
                                listener.onReceivedCompetitions(getUri(call), response.body().getCompetitions(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUFootballCompetitions> call, Throwable t) {
                        // Delegates to APIHelper's failure handling on the outer instance.
                        FootballGetCompetitionsHelper.super.onFailure(call, t);
                    }
                });
    }
}
