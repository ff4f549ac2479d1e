package nl.bririlio.android.nusport.features.fueflow.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.LoginManager;

/**
 * Dagger members injector. It writes the loginManager field directly, which is why that field
 * cannot be private.
 */
public final class FueLoginFragment_MembersInjector implements MembersInjector<FueLoginFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  public FueLoginFragment_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<FueLoginFragment> create(Provider<LoginManager> loginManagerProvider) {
    return new FueLoginFragment_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(FueLoginFragment instance) {
    // Refuses a null target before asking the provider for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * Static single-field variant. It has no null check and fetches a value from the provider on
   * each call.
   */
  public static void injectLoginManager(FueLoginFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
