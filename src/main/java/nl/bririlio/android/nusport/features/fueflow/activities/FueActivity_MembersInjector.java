/*
 * Dagger members injector that fills FueActivity's package-visible fueManager field from a
 * provider.
 */
package nl.bririlio.android.nusport.features.fueflow.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.features.fueflow.FueManager;

public final class FueActivity_MembersInjector implements MembersInjector<FueActivity> {
  private final Provider<FueManager> fueManagerProvider;

  public FueActivity_MembersInjector(Provider<FueManager> fueManagerProvider) {
    this.fueManagerProvider = fueManagerProvider;
  }

  public static MembersInjector<FueActivity> create(Provider<FueManager> fueManagerProvider) {
    return new FueActivity_MembersInjector(fueManagerProvider);
  }

  @Override
  public void injectMembers(FueActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fueManager = fueManagerProvider.get();
  }

  /**
   * Sets only the fueManager field, without the null check that injectMembers performs.
   */
  public static void injectFueManager(FueActivity instance, Provider<FueManager> fueManagerProvider) {
    instance.fueManager = fueManagerProvider.get();
  }
}
