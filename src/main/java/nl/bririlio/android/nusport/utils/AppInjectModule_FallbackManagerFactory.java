/*
 * Adapts AppInjectModule.fallbackManager to Dagger's Factory interface so the component can supply
 * FallbackManagerInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.FallbackManagerInterface;

public final class AppInjectModule_FallbackManagerFactory
    implements Factory<FallbackManagerInterface> {
  private final AppInjectModule module;

  public AppInjectModule_FallbackManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public FallbackManagerInterface get() {
    // The binding is unscoped, so every get() produces a new FallbackManager; a null return fails
    // immediately with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.fallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FallbackManagerInterface> create(AppInjectModule module) {
    return new AppInjectModule_FallbackManagerFactory(module);
  }
}
