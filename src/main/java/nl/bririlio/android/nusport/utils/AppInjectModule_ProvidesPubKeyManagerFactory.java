/*
 * Adapts AppInjectModule.providesPubKeyManager to Dagger's Factory interface so the component can
 * supply PubKeyManager.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.core.api.v2.PubKeyManager;

public final class AppInjectModule_ProvidesPubKeyManagerFactory implements Factory<PubKeyManager> {
  private final AppInjectModule module;

  public AppInjectModule_ProvidesPubKeyManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public PubKeyManager get() {
    // The binding is unscoped, so every get() builds a new PubKeyManager from the application
    // context; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPubKeyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubKeyManager> create(AppInjectModule module) {
    return new AppInjectModule_ProvidesPubKeyManagerFactory(module);
  }
}
