/*
 * Adapts AppInjectModule.providesCalendarHelper to Dagger's Factory interface so the component can
 * supply CalendarHelper.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.core.util.date.CalendarHelper;

public final class AppInjectModule_ProvidesCalendarHelperFactory
    implements Factory<CalendarHelper> {
  private final AppInjectModule module;

  public AppInjectModule_ProvidesCalendarHelperFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public CalendarHelper get() {
    // Each call builds a new CalendarHelper; one shared helper under @Singleton depends on the
    // component's wrapper. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesCalendarHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarHelper> create(AppInjectModule module) {
    return new AppInjectModule_ProvidesCalendarHelperFactory(module);
  }
}
