/*
 * Dagger factory that builds a FueManager, passing the GDPR model obtained from its provider.
 */
package nl.bririlio.android.nusport.features.fueflow;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.bririlio.android.core.gdpr.GdprModel;

public final class FueManager_Factory implements Factory<FueManager> {
  private final Provider<GdprModel> gdprModelProvider;

  public FueManager_Factory(Provider<GdprModel> gdprModelProvider) {
    this.gdprModelProvider = gdprModelProvider;
  }

  @Override
  public FueManager get() {
    // Each call constructs a new FueManager and asks the provider for a GDPR model again.
    return new FueManager(gdprModelProvider.get());
  }

  public static Factory<FueManager> create(Provider<GdprModel> gdprModelProvider) {
    return new FueManager_Factory(gdprModelProvider);
  }
}
