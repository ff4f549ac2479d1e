/*
 * Fetches the past meetings between two teams and delivers them as a list of matches to a weakly
 * held listener. The service returns a day-matches model. This helper copies its matches into a
 * new list, and marks each one finished on the way, so the listener always receives matches
 * flagged finished. Transport failures go to APIHelper; unsuccessful status codes trigger no
 * callback.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatch;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUScoreboardContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballGetHeadToHeadMatchesHelper extends APIHelper {

    /**
     * Receives the copied list of matches, the request Uri and a cached flag that is always false.
     */
    public interface HeadToHeadMatchesListener {
        void onReceivedHeadToHeadMatches(Uri uri, ArrayList<NUModelFootballMatch> matches, boolean cached);
    }

    /**
     * Weak so the listener's owner is not held by the pending request.
     */
    private WeakReference<HeadToHeadMatchesListener> headToHeadMatchesListener;

    private FootballGetHeadToHeadMatchesHelper(HeadToHeadMatchesListener headToHeadMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.headToHeadMatchesListener = new WeakReference<HeadToHeadMatchesListener>(headToHeadMatchesListener);
    }

    /**
     * Returns a new helper each time.
     */
    public static FootballGetHeadToHeadMatchesHelper getInstance(HeadToHeadMatchesListener headToHeadMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetHeadToHeadMatchesHelper(headToHeadMatchesListener, errorListener);
    }


    /**
     * The two ids are passed to the service in this order; nothing here checks that they differ.
     */
    public void getHeadToHeadMatches(int teamId, int opponentId) {

        NUScoreboardContentService.getService().getHeadToHeadMatches(teamId, opponentId)
                .enqueue(new Callback<NUModelFootballDayMatches>() {

                    @Override
                    public void onResponse(Call<NUModelFootballDayMatches> call, Response<NUModelFootballDayMatches> response) {
                        if (response.isSuccessful()) {
                            HeadToHeadMatchesListener listener = headToHeadMatchesListener.get();
                            if (listener != null) {
                                // A new list is built and delivered; the body's own list is not
                                // passed on.
                                ArrayList<NUModelFootballMatch> headToHeadMatches = new ArrayList<>();
                                ArrayList<NUModelFootballMatch> matches = response.body().getMatches();
                                // Keeps the response order and marks every match finished. For
                                // example, 3 returned matches give a list of 3 matches with
                                // finished set to true. An empty response gives an empty list, and
                                // the listener is still called.
                                for (int i = 0; i < matches.size(); i++) {
                                    NUModelFootballMatch match = matches.get(i);
                                    // This changes the match objects themselves, so the body's
                                    // list refers to the same finished matches.
                                    match.setFinished(true);
                                    headToHeadMatches.add(match);
                                }
                                listener.onReceivedHeadToHeadMatches(getUri(call), headToHeadMatches, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballDayMatches> call, Throwable t) {
                        // Failures go to APIHelper's onFailure via the qualified super call.
                        FootballGetHeadToHeadMatchesHelper.super.onFailure(call, t);
                    }
                });
    }
}
