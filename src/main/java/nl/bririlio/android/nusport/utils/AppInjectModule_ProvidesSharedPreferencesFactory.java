/*
 * Dagger factory for SharedPreferences. Each get() first pulls a Context from contextProvider,
 * then passes it to AppInjectModule.providesSharedPreferences and rejects a null result. The
 * factory stores no result of its own.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInjectModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppInjectModule module;

  /**
   * The Context is fetched through this provider on each get(), not captured at construction.
   */
  private final Provider<Context> contextProvider;

  public AppInjectModule_ProvidesSharedPreferencesFactory(
      AppInjectModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context provider runs before the module method, so an exception from the provider is
    // thrown before the module is called.
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppInjectModule module, Provider<Context> contextProvider) {
    return new AppInjectModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }
}
