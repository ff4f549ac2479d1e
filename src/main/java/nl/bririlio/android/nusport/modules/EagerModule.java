/*
 * Builds and initialises an AdManager as soon as the module is constructed, so ad setup runs
 * before any injection, then hands that object to the component.
 */
package nl.bririlio.android.nusport.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import nl.bririlio.android.core.ad.AdManager;

@dagger.Module
public class EagerModule {

    /**
     * Static, so constructing another EagerModule replaces the AdManager that every later provider
     * call returns.
     */
    private static AdManager adManager;

    public EagerModule(Context context) {
        adManager = new AdManager();
        adManager.init(context);
    }

    @Singleton
    @Provides
    AdManager providesAdManager() {
        return adManager;
    }
}
