/*
 * Retrieves the list of Faye servers from the scoreboard content service and passes it to a weakly
 * held listener. The service declares the body directly as a list, so no unwrapping is needed.
 * Requests are asynchronous. Transport failures go to APIHelper, and unsuccessful responses are
 * silently dropped.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballFayeServer;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetFayeServersHelper extends APIHelper {

    /**
     * Receives the server list with the request's Uri; cached is always false here.
     */
    public interface FayeServersListener {
        void onReceivedFayeServers(Uri uri, List<NUModelFootballFayeServer> fayeServers, boolean cached);
    }

    /**
     * Weak reference to the listener; a collected listener means the result is discarded.
     */
    private WeakReference<FayeServersListener> fayeServersListener;

    private FootballGetFayeServersHelper(FayeServersListener fayeServersListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.fayeServersListener = new WeakReference<>(fayeServersListener);
    }

    /**
     * Builds a new helper per call.
     */
    public static FootballGetFayeServersHelper getInstance(FayeServersListener fayeServersListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetFayeServersHelper(fayeServersListener, errorListener);
    }

    /**
     * Each call sends one new asynchronous request and returns right away.
     */
    public void getFayeServers() {

        NUScoreboardContentService.getService().getFayeServers()
                .enqueue(new Callback<List<NUModelFootballFayeServer>>() {

                    @Override
                    public void onResponse(Call<List<NUModelFootballFayeServer>> call, Response<List<NUModelFootballFayeServer>> response) {
                        if (response.isSuccessful()) {
                            FayeServersListener listener = fayeServersListener.get();
                            if (listener != null) {
                                // The body is the list itself and is delivered as is.
                                listener.onReceivedFayeServers(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NUModelFootballFayeServer>> call, Throwable t) {
                        // Passes the failure to the inherited APIHelper handler, which the
                        // constructor gave the error listener.
                        FootballGetFayeServersHelper.super.onFailure(call, t);
                    }
                });
    }
}
