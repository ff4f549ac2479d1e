/*
 * Describes one intro page: a version code that FueManager compares with the version the intro was
 * last finished in, how to create the page's fragment, and its tracking screen name.
 */
package nl.bririlio.android.nusport.features.fueflow.configs;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public abstract class FuePageConfig {
    private final int appVersionCode;

    public FuePageConfig(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public abstract Fragment createInstance();

    @StringRes
    public abstract int getScreenNameForTracking();
}
