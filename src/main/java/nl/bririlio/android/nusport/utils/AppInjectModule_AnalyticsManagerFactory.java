/*
 * Lets the component obtain AnalyticsManagerInterface by calling AppInjectModule.analyticsManager
 * through the Factory interface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class AppInjectModule_AnalyticsManagerFactory
    implements Factory<AnalyticsManagerInterface> {
  private final AppInjectModule module;

  public AppInjectModule_AnalyticsManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManagerInterface get() {
    // A null from the module becomes a NullPointerException with this message; get() caches
    // nothing, so @Singleton reuse must be applied by whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.analyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManagerInterface> create(AppInjectModule module) {
    return new AppInjectModule_AnalyticsManagerFactory(module);
  }
}
