/*
 * Wraps EagerModule.providesAdManager in Dagger's Factory interface so a component can obtain the
 * AdManager by calling get().
 */
package nl.bririlio.android.nusport.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.core.ad.AdManager;

public final class EagerModule_ProvidesAdManagerFactory implements Factory<AdManager> {
  private final EagerModule module;

  public EagerModule_ProvidesAdManagerFactory(EagerModule module) {
    this.module = module;
  }

  @Override
  public AdManager get() {
    // A null from the module becomes a NullPointerException with this message; get() caches
    // nothing, so each call asks the module again.
    return Preconditions.checkNotNull(
        module.providesAdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdManager> create(EagerModule module) {
    return new EagerModule_ProvidesAdManagerFactory(module);
  }
}
