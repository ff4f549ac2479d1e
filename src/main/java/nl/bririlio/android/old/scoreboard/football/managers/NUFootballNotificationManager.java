/*
 * Loads the ids of the football teams the user has toggled from private shared preferences, where
 * they are stored as a JSON list, and keeps them in a static list so membership checks avoid
 * rereading.
 */
package nl.bririlio.android.old.scoreboard.football.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NUFootballNotificationManager {
    private static final String STORED_FOOTBALL_ITEMS = "stored_football_items";
    /**
     * Static cache shared across the process; while it is empty it counts as not loaded.
     */
    private static ArrayList<Long> footballTeamIds = new ArrayList<>();

    public interface OnFinishedLoadingListener {
        void onFinishedLoading(boolean enabled, View view, long itemId);
    }

    private static ArrayList<OnFinishedLoadingListener> finishedLoadingListeners = new ArrayList<>();

    // Football

    public static ArrayList<Long> getFootballTeamIds(Context context) {

        // An empty cache is reread from preferences on every call, so a user with no toggled teams
        // triggers a read each time.
        if (footballTeamIds == null || footballTeamIds.size() == 0) {
            final SharedPreferences settings = context.getSharedPreferences("nu-settings", Context.MODE_PRIVATE);
            String stored_football_items = settings.getString(STORED_FOOTBALL_ITEMS, "");
            // A missing key yields "", which Gson turns into null; the check below replaces that
            // with an empty list.
            footballTeamIds = new Gson().fromJson(stored_football_items, new TypeToken<ArrayList<Long>>(){}.getType());

            if (footballTeamIds == null) {
                footballTeamIds = new ArrayList<>();
            }
        }
        return footballTeamIds;
    }


    public static boolean isFootballTeamToggled(Context context, long footballTeamId) {
        // The long is boxed to a Long, and contains compares by value, so any stored id equal to
        // it matches.
        return getFootballTeamIds(context).contains(footballTeamId);
    }

}
