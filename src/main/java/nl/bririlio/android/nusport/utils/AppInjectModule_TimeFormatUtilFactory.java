/*
 * Adapts AppInjectModule's timeFormatUtil method to dagger's Factory interface, so each get call
 * asks the held module for a TimeFormatUtilInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;

public final class AppInjectModule_TimeFormatUtilFactory implements Factory<TimeFormatUtilInterface> {

    private final AppInjectModule module;

    public AppInjectModule_TimeFormatUtilFactory(AppInjectModule module) {
        this.module = module;
    }

    public TimeFormatUtilInterface get() {
        // The module method runs on every get and nothing is cached; a null result makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(this.module.timeFormatUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimeFormatUtilInterface> create(AppInjectModule module) {
        return new AppInjectModule_TimeFormatUtilFactory(module);
    }
}
