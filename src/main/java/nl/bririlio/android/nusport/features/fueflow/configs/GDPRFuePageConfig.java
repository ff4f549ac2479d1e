/*
 * Intro page config for the GDPR page: it creates a new FueGDPRFragment on each call and is
 * tracked under the intro GDPR screen name.
 */
package nl.bririlio.android.nusport.features.fueflow.configs;

import android.support.v4.app.Fragment;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueGDPRFragment;

public class GDPRFuePageConfig extends FuePageConfig {

    public GDPRFuePageConfig(int appVersionCode) {
        super(appVersionCode);
    }

    @Override
    public Fragment createInstance() {
        return FueGDPRFragment.newInstance();
    }

    @Override
    public int getScreenNameForTracking() {
        return R.string.analytics_screen_name_intro_gdpr;
    }
}
