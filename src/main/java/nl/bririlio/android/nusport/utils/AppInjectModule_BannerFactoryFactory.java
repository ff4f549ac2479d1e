/*
 * Adapts AppInjectModule.bannerFactory to Dagger's Factory interface for the component.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.BannerFactoryInterface;

public final class AppInjectModule_BannerFactoryFactory
    implements Factory<BannerFactoryInterface> {
  private final AppInjectModule module;

  public AppInjectModule_BannerFactoryFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public BannerFactoryInterface get() {
    // The binding is unscoped, so each get() yields a fresh BannerFactory from the module; a null
    // result fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.bannerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerFactoryInterface> create(AppInjectModule module) {
    return new AppInjectModule_BannerFactoryFactory(module);
  }
}
