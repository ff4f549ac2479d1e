package nl.bririlio.android.nusport.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.LoginManager;

/**
 * Dagger members injector. It writes the loginManager field directly, which is why that field
 * cannot be private.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  public SettingsFragment_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<LoginManager> loginManagerProvider) {
    return new SettingsFragment_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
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
  public static void injectLoginManager(SettingsFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
