/*
 * Base fragment that sends a page-name hit through onTrackPageName only while the fragment is both
 * resumed and marked visible to the user. That check runs on each resume and each time the
 * fragment becomes visible. refresh and the toolbar methods are empty defaults for subclasses.
 */
package nl.bririlio.android.old.scoreboard.football.fragments;

import android.support.v4.app.Fragment;

import nl.bririlio.android.old.scoreboard.football.ui.interfaces.NUFragmentThemeInterface;

public class NUFootballFragment extends Fragment implements NUFragmentThemeInterface {

    private boolean isVisibleToUser;
    /**
     * True between onResume and onPause.
     */
    private boolean isActive;

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        trackPageName();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    private void trackPageName() {
        // Both conditions must hold. A fragment made visible while paused tracks on its next
        // resume instead.
        if (!isActive) {
            return;
        }
        if (!isVisibleToUser) {
            return;
        }
        onTrackPageName();
    }

    protected void onTrackPageName() {
        /**
         * Subclasses should override this to track a page name when the fragment is resumed and visible
         */
    }

    public void refresh() {
        /**
         * Subclasses should override this to fetch data and update the UI
         */
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            trackPageName();
        }
    }

    @Override
    public void setToolbarTheme() {

    }

    @Override
    public void setToolbarTitle() {

    }

    @Override
    public void setToolbarSubTitle() {

    }

    @Override
    public boolean shouldStyleToolbar() {
        return false;
    }
}
