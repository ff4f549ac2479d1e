/*
 * A single-constant enum factory, because provideLocationManager is static and needs no module
 * instance; create always returns INSTANCE.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.LocationManagerInterface;

public enum AppInjectModule_ProvideLocationManagerFactory
    implements Factory<LocationManagerInterface> {
  INSTANCE;

  @Override
  public LocationManagerInterface get() {
    // Returns LocationManager.getInstance() through the module on every call; caching under
    // @Singleton is left to the component.
    return Preconditions.checkNotNull(
        AppInjectModule.provideLocationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManagerInterface> create() {
    return INSTANCE;
  }
}
