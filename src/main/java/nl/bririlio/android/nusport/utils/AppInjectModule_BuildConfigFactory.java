/*
 * Adapts AppInjectModule.buildConfig to Dagger's Factory interface so the component can supply
 * BuildConfigInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.dagger.interfaces.BuildConfigInterface;

public final class AppInjectModule_BuildConfigFactory
    implements Factory<BuildConfigInterface> {
  private final AppInjectModule module;

  public AppInjectModule_BuildConfigFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInterface get() {
    // Each call creates a new BuildConfig through the module; a null return throws
    // NullPointerException carrying this message instead of reaching the injected code.
    return Preconditions.checkNotNull(
        module.buildConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildConfigInterface> create(AppInjectModule module) {
    return new AppInjectModule_BuildConfigFactory(module);
  }
}
