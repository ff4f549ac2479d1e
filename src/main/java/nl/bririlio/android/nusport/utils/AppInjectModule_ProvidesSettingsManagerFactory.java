/*
 * Adapts AppInjectModule's providesSettingsManager method to dagger's Factory interface, so each
 * get call asks the held module for a SettingsManager.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.core.manager.SettingsManager;

public final class AppInjectModule_ProvidesSettingsManagerFactory
        implements Factory<SettingsManager> {

    private final AppInjectModule module;

    public AppInjectModule_ProvidesSettingsManagerFactory(AppInjectModule module) {
        this.module = module;
    }

    @Override
    public SettingsManager get() {
        // The module method runs on every get, so no instance is kept here; a null result makes
        // checkNotNull throw with the message below.
        return Preconditions.checkNotNull(module.providesSettingsManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsManager> create(AppInjectModule module) {

        return new AppInjectModule_ProvidesSettingsManagerFactory(module);

    }
}
