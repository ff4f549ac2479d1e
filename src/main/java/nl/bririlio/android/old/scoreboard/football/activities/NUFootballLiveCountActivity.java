/*
 * Base activity that shows a "live" menu item with the count of live matches from the shared
 * NUFootballLiveCountManager, and opens the scoreboard when that item is tapped. While resumed,
 * the activity is registered as a count listener. Each count change rebuilds the options menu, so
 * onCreateOptionsMenu reads the new count. enableLiveActionBarButton decides whether the item is
 * used: it is restored from saved state, otherwise starts false, and is protected so subclasses
 * can set it.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.managers.football.NUFootballLiveCountManager;

public abstract class NUFootballLiveCountActivity extends NUFootballToolbarActivity implements NUFootballLiveCountManager.LiveCountUpdateListener {
    private static final String ARG_ENABLE_LIVE_BUTTON = "ARG_ENABLE_LIVE_BUTTON";

    protected boolean enableLiveActionBarButton;

    @Override
    protected void onCreate(Bundle savedInstanseState) {
        super.onCreate(savedInstanseState);
        // A fresh start gives false; only a saved true value is restored.
        enableLiveActionBarButton = (savedInstanseState != null) && savedInstanseState.getBoolean(ARG_ENABLE_LIVE_BUTTON, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_ENABLE_LIVE_BUTTON, enableLiveActionBarButton);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        final MenuItem liveButton = menu.findItem(R.id.football_menu_button_live);
        // If the inflated menu lacks the item, the flag is cleared for good. After that, onResume
        // and onPause no longer register or unregister the listener.
        enableLiveActionBarButton &= (liveButton != null);

        if (liveButton == null) {
            return true;
        }

        if (enableLiveActionBarButton) {
            // Registers on each menu build as well as in onResume.
            NUFootballLiveCountManager.getInstance().addListener(this);
        }

        int countLive = NUFootballLiveCountManager.getInstance().getLiveCount();

        // For example, enabled with a count of 3 shows "3", while a count of 0 removes the item
        // from the menu.
        boolean hideButton = (!enableLiveActionBarButton) || (countLive == 0);

        if (hideButton) {
            menu.removeItem(R.id.football_menu_button_live);
        } else {
            View actionView = MenuItemCompat.getActionView(liveButton);
            // The custom action view takes the clicks itself, so they are forwarded to
            // onOptionsItemSelected to keep one handling path.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(liveButton);
                }
            });
            TextView countView = (TextView) actionView.findViewById(R.id.live_count);
            if (countView != null) {
                // The item is forced into the bar only when the layout has a count view.
                MenuItemCompat.setShowAsAction(liveButton, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
                countView.setText(String.valueOf(countLive));
            }
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs the tap with the source "actionbar" and then opens the scoreboard.
        if (item.getItemId() == R.id.football_menu_button_live) {
            NUAnalyticsManager.getInstance().getEventTracker().liveButton("actionbar");
            Intent intent = new Intent(NUFootballLiveCountActivity.this, NUFootballScoreboardActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLiveCountChanged(int count) {
        // Invalidating the menu makes onCreateOptionsMenu run again with the new count.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableLiveActionBarButton) {
            NUFootballLiveCountManager.getInstance().addListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters while paused, so count changes do not rebuild the menu of an activity that
        // is not in the foreground.
        if (enableLiveActionBarButton) {
            NUFootballLiveCountManager.getInstance().removeListener(this);
        }
    }
}
