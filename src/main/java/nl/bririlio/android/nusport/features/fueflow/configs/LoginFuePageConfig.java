/*
 * Intro page config for the login page: it creates a new FueLoginFragment on each call and is
 * tracked under the intro login screen name.
 */
package nl.bririlio.android.nusport.features.fueflow.configs;

import android.support.v4.app.Fragment;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment;

public class LoginFuePageConfig extends FuePageConfig {

    public LoginFuePageConfig(int appVersionCode) {
        super(appVersionCode);
    }

    @Override
    public Fragment createInstance() {
        return FueLoginFragment.newInstance();
    }

    @Override
    public int getScreenNameForTracking() {
        return R.string.analytics_screen_name_intro_login;
    }
}
