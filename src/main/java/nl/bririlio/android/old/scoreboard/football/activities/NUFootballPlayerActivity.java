/*
 * Hosts a single NUFootballPlayerFragment in the football layout and passes it the intent extras
 * as arguments.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.os.Bundle;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballPlayerFragment;

public class NUFootballPlayerActivity extends NUFootballLiveCountActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.old_football_activity_football;
    }

    @Override
    public void onCreate(Bundle savedInstanseState) {
        super.onCreate(savedInstanseState);

        // Only on first creation. On recreation the fragment manager restores the existing
        // fragment, so it is not replaced by a fresh one.
        if (savedInstanseState == null) {
            NUFootballPlayerFragment fragment = new NUFootballPlayerFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.football_activity_fragment_container, fragment)
                    .commit();
        }
    }
}
