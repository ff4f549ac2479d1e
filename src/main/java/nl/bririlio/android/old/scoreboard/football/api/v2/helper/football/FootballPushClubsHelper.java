/*
 * Holds a weakly referenced push-clubs listener and passes the error listener to APIHelper. It
 * also defines the callback that delivers a list of push-club models together with the request URI
 * and a stale flag. getInstance creates a new helper on each call.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper.football;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.models.NUPushClubsModel;

public class FootballPushClubsHelper extends APIHelper {

    /**
     * Weak so the helper does not keep the listener alive.
     */
    private WeakReference<PushClubsListener> pushClubsListener;

    private FootballPushClubsHelper(PushClubsListener pushClubsListener, NUContentServiceBase.ErrorListener errorListener) {
        super(errorListener);
        this.pushClubsListener = new WeakReference<>(pushClubsListener);
    }

    public static FootballPushClubsHelper getInstance(PushClubsListener pushClubsListener, NUContentServiceBase.ErrorListener errorListener) {
        return new FootballPushClubsHelper(pushClubsListener, errorListener);
    }

    public interface PushClubsListener {
        void onReceivedPushClubs(Uri uri, List<NUPushClubsModel> result, boolean stale);
    }

}
