/*
 * Dagger factory for GdprModel that caches nothing: each get() builds a new instance from the
 * provider's current SharedPreferences, and create wraps a provider in a factory.
 */
package nl.bririlio.android.core.gdpr;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprModel_Factory implements Factory<GdprModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GdprModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GdprModel get() {
    return new GdprModel(sharedPreferencesProvider.get());
  }

  public static Factory<GdprModel> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GdprModel_Factory(sharedPreferencesProvider);
  }
}
