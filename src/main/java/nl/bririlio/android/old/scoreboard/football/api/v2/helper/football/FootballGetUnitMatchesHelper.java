/*
 * Requests one unit's matches on a channel from the scoreboard content service and reports them
 * through a weakly held listener. getInstance builds a new helper on each call and hands the error
 * listener to APIHelper. getUnitMatches enqueues the Retrofit call, so the callbacks run later
 * rather than inside the call. A successful response reaches the listener with its request URI and
 * stale set to false, while a transport failure goes to APIHelper.onFailure.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnitMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetUnitMatchesHelper extends APIHelper {

    /**
     * Held weakly so a pending request does not keep the listener alive. If the listener was
     * collected before the response arrives, the result is dropped.
     */
    private WeakReference<UnitMatchesListener> unitMatchesListener;

    private FootballGetUnitMatchesHelper(UnitMatchesListener unitMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.unitMatchesListener = new WeakReference<>(unitMatchesListener);
    }

    public static FootballGetUnitMatchesHelper getInstance(UnitMatchesListener unitMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetUnitMatchesHelper(unitMatchesListener, errorListener);
    }

    public interface UnitMatchesListener {
        void onReceivedUnitMatches(Uri uri, NUModelFootballUnitMatches result, boolean stale);
    }

    public void getUnitMatches(int unitId, String channel) {
        Call<NUModelFootballUnitMatches> call = NUScoreboardContentService.getService().getUnitMatches(unitId, channel);
        call.enqueue(new Callback<NUModelFootballUnitMatches>() {
            @Override
            public void onResponse(Call<NUModelFootballUnitMatches> call, Response<NUModelFootballUnitMatches> response) {
                if (response.isSuccessful()) {
                    UnitMatchesListener listener = unitMatchesListener.get();
                    if (listener != null) {
                        listener.onReceivedUnitMatches(getUri(call), response.body(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<NUModelFootballUnitMatches> call, Throwable t) {
                // The outer-class qualifier is needed here. Inside the anonymous Callback, an
                // unqualified onFailure call would resolve to this callback's own method and
                // recurse.
                FootballGetUnitMatchesHelper.super.onFailure(call, t);
            }
        });
    }
}
