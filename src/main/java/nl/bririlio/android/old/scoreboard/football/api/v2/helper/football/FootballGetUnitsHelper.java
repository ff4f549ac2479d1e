/*
 * Fetches the units of a competition from the scoreboard content service and reports them
 * asynchronously through a weakly held listener. Each getInstance call creates a new helper and
 * passes the error listener to APIHelper. Only responses Retrofit marks successful (2xx) reach the
 * listener, always with stale set to false. Transport failures are routed to APIHelper.onFailure.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnits;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetUnitsHelper extends APIHelper {

    private WeakReference<UnitsListener> unitsListener;

    private FootballGetUnitsHelper(UnitsListener unitsListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.unitsListener = new WeakReference<>(unitsListener);
    }

    public static FootballGetUnitsHelper getInstance(UnitsListener unitsListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetUnitsHelper(unitsListener, errorListener);
    }

    public interface UnitsListener {
        void onReceivedUnits(Uri uri, NUModelFootballUnits result, boolean stale);
    }

    public void getUnits(int competitionId) {
        Call<NUModelFootballUnits> call = NUScoreboardContentService.getService().getUnits(competitionId);
        call.enqueue(new Callback<NUModelFootballUnits>() {
            @Override
            public void onResponse(Call<NUModelFootballUnits> call, Response<NUModelFootballUnits> response) {
                // A non-2xx response calls neither the listener nor the failure path here.
                if (response.isSuccessful()) {
                    // get() returns null once the listener has been garbage collected, and in that
                    // case the response is ignored.
                    UnitsListener listener = unitsListener.get();
                    if (listener != null) {
                        listener.onReceivedUnits(getUri(call), response.body(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<NUModelFootballUnits> call, Throwable t) {
                // The outer-class qualifier selects APIHelper's onFailure; an unqualified call
                // would reach this callback's own method.
                FootballGetUnitsHelper.super.onFailure(call, t);
            }
        });
    }
}
