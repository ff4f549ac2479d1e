/*
 * Fetches all football matches for one day and delivers the parsed day model to a weakly held
 * listener. The caller's date string is passed to the service as given, with no parsing or
 * validation here. Successful responses go to the listener. Network failures go to APIHelper's
 * failure handling, and non-success status codes produce no callback.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetDayMatchesHelper extends APIHelper {

    /**
     * Receives the day's matches, the Uri the request used and a cached flag that this helper
     * always sets to false.
     */
    public interface DayMatchesListener {
        void onReceivedDayMatches(Uri uri, NUModelFootballDayMatches dayMatches, boolean cached);
    }

    /**
     * Weakly held, so the listener may be gone before the response returns.
     */
    private WeakReference<DayMatchesListener> dayMatchesListener;

    private FootballGetDayMatchesHelper(DayMatchesListener dayMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.dayMatchesListener = new WeakReference<>(dayMatchesListener);
    }

    /**
     * Every call returns a new helper.
     */
    public static FootballGetDayMatchesHelper getInstance(DayMatchesListener dayMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetDayMatchesHelper(dayMatchesListener, errorListener);
    }

    /**
     * The date string is forwarded unchanged, so its format must be one the service accepts.
     */
    public void getDayMatches(String date) {

        NUScoreboardContentService.getService().getDayMatches(date)
                .enqueue(new Callback<NUModelFootballDayMatches>() {

                    @Override
                    public void onResponse(Call<NUModelFootballDayMatches> call, Response<NUModelFootballDayMatches> response) {
                        if (response.isSuccessful()) {
                            FootballGetDayMatchesHelper.DayMatchesListener listener = dayMatchesListener.get();
                            if (listener != null) {
                                // The response body is passed through without changes.
                                listener.onReceivedDayMatches(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballDayMatches> call, Throwable t) {
                        // Sends the failure to APIHelper through a qualified super call from
                        // inside the anonymous callback.
                        FootballGetDayMatchesHelper.super.onFailure(call, t);
                    }
                });
    }
}
