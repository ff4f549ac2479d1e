/*
 * Each constant carries a fixed Gigya screen-name string, set by the constructor and returned
 * unchanged by getScreenName.
 */
package fi.fenravo.kit.sanomakit_gigya.model;

/**
 * The Gigya screens a screen-set can open on.
 */
public enum StartScreen {
    LOGIN("gigya-login-screen"),
    REGISTRATION("gigya-register-screen"),
    UPDATE_PROFILE("gigya-update-profile-screen");

    /**
     * Final, so a constant's name never changes.
     */
    private final String screenName;

    StartScreen(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
