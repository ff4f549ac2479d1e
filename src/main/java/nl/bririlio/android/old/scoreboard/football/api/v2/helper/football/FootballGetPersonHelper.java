/*
 * Loads one football person, looked up either within a match or within a competition, and delivers
 * the result to a weakly held listener. Both public lookups only build a different service call.
 * They then share a single private method that enqueues it and routes the outcome. The listener
 * cannot tell which lookup produced a result except through the Uri passed with it.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetPersonHelper extends APIHelper {

    /**
     * Receives the person with the request Uri; cached is always false from this helper.
     */
    public interface PersonListener {
        void onReceivedPerson(Uri uri, NUModelFootballPerson person, boolean cached);
    }

    /**
     * Weakly held, so the listener may already be collected when a response arrives; the result is
     * then dropped.
     */
    private WeakReference<PersonListener> personListener;

    private FootballGetPersonHelper(PersonListener personListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.personListener = new WeakReference<PersonListener>(personListener);
    }

    /**
     * Create a new instance of FootballGetPersonHelper.
     */
    public static FootballGetPersonHelper getInstance(PersonListener personListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetPersonHelper(personListener, errorListener);
    }


    /**
     * Looks up the person in the context of a match; the service call is built here and enqueued
     * by processResult.
     */
    public void getPersonByMatch(int matchId, int personId) {
        processResult(NUScoreboardContentService.getService().getPersonByMatch(matchId, personId));

    }

    /**
     * Shared by both lookups: it enqueues the prepared call once and forwards a successful body or
     * a failure. It must receive a call that has not been executed yet, because Retrofit refuses
     * to run a call twice.
     */
    private void processResult(Call<NUModelFootballPerson> personCall) {

        personCall
                .enqueue(new Callback<NUModelFootballPerson>() {

                    @Override
                    public void onResponse(Call<NUModelFootballPerson> call, Response<NUModelFootballPerson> response) {
                        // Unsuccessful status codes reach neither listener.
                        if (response.isSuccessful()) {
                            PersonListener listener = personListener.get();
                            if (listener != null) {
                                listener.onReceivedPerson(getUri(call), response.body(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballPerson> call, Throwable t) {
                        // Failures go to APIHelper's handler, which the constructor gave the error
                        // listener.
                        FootballGetPersonHelper.super.onFailure(call, t);
                    }
                });
    }

    /**
     * Same flow as getPersonByMatch, but the lookup is scoped by competition id.
     */
    public void getPersonByCompetition(int competitionId, int personId) {
        processResult(NUScoreboardContentService.getService().getPersonByCompetition(competitionId, personId));
    }
}
