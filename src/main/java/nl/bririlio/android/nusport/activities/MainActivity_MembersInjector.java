/*
 * Implements Dagger's MembersInjector for MainActivity, with one provider for each injected field:
 * the remote config manager, the intro manager and the login manager. injectMembers fills all
 * three at once. Each of the three static inject methods fills a single field from a provider
 * passed in, without the null check. MainActivity injects before anything else because its first
 * step asks fueManager whether the intro pages are due.
 */
package nl.bririlio.android.nusport.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.features.fueflow.FueManager;
import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;
import nl.bririlio.android.nusport.managers.LoginManager;

/**
 * Sets the three injected fields directly, so none of them can be private. Each provider's get()
 * is called once per injection.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider;

  private final Provider<FueManager> fueManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public MainActivity_MembersInjector(
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider,
      Provider<FueManager> fueManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.fueManagerProvider = fueManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider,
      Provider<FueManager> fueManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new MainActivity_MembersInjector(
        firebaseRemoteConfigManagerProvider, fueManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field depends on another, so their order here has no effect. All three must be set before
    // MainActivity reads fueManager, the timeline limit or the login id.
    instance.firebaseRemoteConfigManager = firebaseRemoteConfigManagerProvider.get();
    instance.fueManager = fueManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * Takes the provider as an argument instead of using a stored one.
   */
  public static void injectFirebaseRemoteConfigManager(
      MainActivity instance,
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider) {
    instance.firebaseRemoteConfigManager = firebaseRemoteConfigManagerProvider.get();
  }

  public static void injectFueManager(
      MainActivity instance, Provider<FueManager> fueManagerProvider) {
    instance.fueManager = fueManagerProvider.get();
  }

  public static void injectLoginManager(
      MainActivity instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
