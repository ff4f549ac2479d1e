/*
 * Intro page config for the push-notification page, which FueManager registers with version code
 * 350; it creates a new FuePushNotificationFragment on each call and is tracked under its own
 * screen name.
 */
package nl.bririlio.android.nusport.features.fueflow.configs;

import android.support.v4.app.Fragment;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.fueflow.fragments.FuePushNotificationFragment;

public class PushNotificationFuePageConfig extends FuePageConfig {

    public PushNotificationFuePageConfig(int appVersionCode) {
        super(appVersionCode);
    }

    @Override
    public Fragment createInstance() {
        return FuePushNotificationFragment.newInstance();
    }

    @Override
    public int getScreenNameForTracking() {
        return R.string.analytics_screen_name_intro_push_notification;
    }
}
