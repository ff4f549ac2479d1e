/*
 * Base toolbar activity for the football screens. It sets the logo, title and Up arrow, inflates
 * the live and refresh menu, and keeps that menu in actionMenu. Up finishes the activity. Refresh
 * walks the top-level fragments and their direct child fragments, calls refresh on each visible
 * NUFootballFragment, and then logs one refresh event.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.activities.abstracts.NUToolbarActivity;
import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballFragment;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;

public abstract class NUFootballToolbarActivity extends NUToolbarActivity {

	protected Menu actionMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanseState) {
		super.onCreate(savedInstanseState);

        getSupportActionBar().setLogo(R.drawable.logo_nusport);
        getSupportActionBar().setTitle(R.string.actionbar_scoreboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the super call, so a subclass that calls this method first
        // and then looks up items, as NUFootballLiveCountActivity does, finds them.
        NUFootballToolbarActivity.this.getMenuInflater().inflate(R.menu.old_football_live, menu);

        actionMenu = menu;

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            // Finishes first and then lets the parent handle the same item.
            return super.onOptionsItemSelected(item);
        } else if (itemId == R.id.button_refresh) {
            FragmentManager fm = this.getSupportFragmentManager();
            if (fm == null) {
                return true;
            }

            // The list and its entries are checked for null before use.
            List<Fragment> fragments = fm.getFragments(); // uses android.support.v4.app.Fragment
            if (fragments == null) {
                return true;
            }

            // Covers only two levels: top-level fragments and their direct children. Deeper nested
            // fragments are not visited.
            for (Fragment f : fragments) {
                if (f == null) {
                    continue;
                }

                // Only fragments visible to the user are refreshed, so hidden pages do not load.
                if (f instanceof NUFootballFragment) {
                    if (((NUFootballFragment) f).isVisibleToUser()) {
                        ((NUFootballFragment) f).refresh();
                    }
                }

                FragmentManager nfm = f.getChildFragmentManager();

                if (nfm == null) {
                    continue;
                }

                List<Fragment> subfragments = nfm.getFragments();

                if (subfragments == null) {
                    continue;
                }

                for (Fragment nf : subfragments) {
                    if (nf == null) {
                        continue;
                    }

                    if (nf instanceof NUFootballFragment) {
                        if (((NUFootballFragment) nf).isVisibleToUser()) {
                            ((NUFootballFragment) nf).refresh();
                        }
                    }
                }
            }

            // Logged once per tap, however many fragments were refreshed.
            NUAnalyticsManager.getInstance().getEventTracker().refreshScoreboard();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
