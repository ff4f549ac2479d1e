/*
 * Adapts AppInjectModule.crashLogManager to Dagger's Factory interface so the component can supply
 * CrashLogManagerInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;

public final class AppInjectModule_CrashLogManagerFactory
    implements Factory<CrashLogManagerInterface> {
  private final AppInjectModule module;

  public AppInjectModule_CrashLogManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public CrashLogManagerInterface get() {
    // Calls the module every time; the single-instance rule from @Singleton has to come from the
    // wrapper around this factory. A null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.crashLogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashLogManagerInterface> create(AppInjectModule module) {
    return new AppInjectModule_CrashLogManagerFactory(module);
  }
}
