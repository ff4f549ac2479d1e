package nl.bririlio.android.old.scoreboard.football.ui.interfaces;

/**
 * Implemented by fragments that can style the toolbar of their host activity: its theme, title
 * and subtitle.
 */
public interface NUFragmentThemeInterface {

    void setToolbarTheme();

    void setToolbarTitle();

    void setToolbarSubTitle();

    /**
     * Whether the host should let this fragment style the toolbar.
     */
    boolean shouldStyleToolbar();
}
