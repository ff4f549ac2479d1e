/*
 * Adapts AppInjectModule.firebaseRemoteConfigManager to Dagger's Factory interface so the
 * component can supply FirebaseRemoteConfigManagerInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;

public final class AppInjectModule_FirebaseRemoteConfigManagerFactory
    implements Factory<FirebaseRemoteConfigManagerInterface> {
  private final AppInjectModule module;

  public AppInjectModule_FirebaseRemoteConfigManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigManagerInterface get() {
    // This factory keeps no instance itself; each call builds a new manager, so sharing one under
    // @Singleton depends on the component's wrapper. A null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.firebaseRemoteConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfigManagerInterface> create(AppInjectModule module) {
    return new AppInjectModule_FirebaseRemoteConfigManagerFactory(module);
  }
}
