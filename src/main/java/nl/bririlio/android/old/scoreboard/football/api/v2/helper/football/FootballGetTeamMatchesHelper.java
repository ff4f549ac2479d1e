/*
 * Fetches matches for one team within a day range, optionally filtered by the winner string, and
 * delivers them to a weakly held listener. The service returns a day-matches model. When the day
 * value is negative, each returned match is flagged finished before delivery. Transport failures
 * go to APIHelper, and unsuccessful status codes produce no callback.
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

public class FootballGetTeamMatchesHelper extends APIHelper {

    /**
     * Receives the team's matches, the request Uri and a cached flag that is always false here.
     */
    public interface TeamMatchesListener {
        void onReceivedTeamMatches(Uri uri, ArrayList<NUModelFootballMatch> matches, boolean cached);
    }

    /**
     * Weak, so the pending request does not keep the listener alive.
     */
    private WeakReference<TeamMatchesListener> teamMatchesListener;

    /**
     * The parameter name starts with a capital letter, so it shadows the interface name within the
     * constructor; it still refers to the listener argument.
     */
    private FootballGetTeamMatchesHelper(TeamMatchesListener TeamMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.teamMatchesListener = new WeakReference<>(TeamMatchesListener);
    }

    /**
     * Returns a new helper on every call.
     */
    public static FootballGetTeamMatchesHelper getInstance(TeamMatchesListener TeamMatchesListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballGetTeamMatchesHelper(TeamMatchesListener, errorListener);
    }

    /**
     * teamId, winner and days are passed to the service unchanged; days also decides below whether
     * matches are marked finished.
     */
    public void getTeamMatches(int teamId, String winner, int days) {

        NUScoreboardContentService.getService().getTeamMatches(teamId, winner, days)
                .enqueue(new Callback<NUModelFootballDayMatches>() {
                    @Override
                    public void onResponse(Call<NUModelFootballDayMatches> call, Response<NUModelFootballDayMatches> response) {
                        if (response.isSuccessful()) {
                            TeamMatchesListener listener = teamMatchesListener.get();
                            if (listener != null) {
                                ArrayList<NUModelFootballMatch> teamMatches = new ArrayList<>();
                                ArrayList<NUModelFootballMatch> matches = response.body().getMatches();
                                // Marks each returned past match (a negative limit) finished in
                                // place before the listener is called, so anything holding these
                                // match objects sees the change.
                                for (int i = 0; i < matches.size(); i++) {
                                    NUModelFootballMatch match = matches.get(i);
                                    // For example, days = -14 marks every returned match finished,
                                    // while days = 0 or days = 7 leaves each match's flag as the
                                    // service sent it.
                                    if (days < 0) {
                                        match.setFinished(true);
                                    }
                                    teamMatches.add(match);
                                }
                                // The list delivered is the one read again from the response body,
                                // so it reflects any finished flags set in the loop above.
                                listener.onReceivedTeamMatches(getUri(call), response.body().getMatches(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NUModelFootballDayMatches> call, Throwable t) {
                        // Delegates failures to APIHelper through the qualified super call on the
                        // outer helper.
                        FootballGetTeamMatchesHelper.super.onFailure(call, t);
                    }
                });
    }
}
