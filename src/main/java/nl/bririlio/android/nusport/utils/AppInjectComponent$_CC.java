/*
 * Static helper that takes a component and forwards to its provideLoginManager, returning the
 * LoginManager typed as LoginManagerInterface.
 */
package nl.bririlio.android.nusport.utils;

import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;

public final class AppInjectComponent$_CC {
    public static LoginManagerInterface $default$provideLoginManager(AppInjectComponent _this) {
        return _this.provideLoginManager();
    }
}
