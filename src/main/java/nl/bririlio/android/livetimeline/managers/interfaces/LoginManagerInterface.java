/*
 * Login contract: a logged-in check, and a login by username that reports through a
 * GigyaLoginManager listener.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;

public interface LoginManagerInterface {

    boolean isUserLoggedIn();
    void login(String username, GigyaLoginManager.LoginListener loginListener);
}
