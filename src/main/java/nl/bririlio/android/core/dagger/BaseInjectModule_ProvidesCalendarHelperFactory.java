/*
 * Dagger factory that gets a CalendarHelper from BaseInjectModule. Each get() call runs the module
 * method again, so each call returns a new helper. A null result is rejected.
 */
package nl.bririlio.android.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.core.util.date.CalendarHelper;

public final class BaseInjectModule_ProvidesCalendarHelperFactory
        implements Factory<CalendarHelper> {
    private final BaseInjectModule module;

    public BaseInjectModule_ProvidesCalendarHelperFactory(BaseInjectModule module) {
        this.module = module;
    }

    @Override
    public CalendarHelper get() {
        // If the module returns null, checkNotNull throws NullPointerException with this message.
        return
                Preconditions.checkNotNull(module.providesCalendarHelper(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CalendarHelper> create(BaseInjectModule module) {
        return new BaseInjectModule_ProvidesCalendarHelperFactory(module);
    }
}
