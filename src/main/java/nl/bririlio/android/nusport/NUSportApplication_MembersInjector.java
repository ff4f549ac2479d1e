/*
 * Implements Dagger's MembersInjector for NUSportApplication. It keeps a LoginManager provider
 * and, for each injection, stores one instance from it in the application's loginManager field.
 * The field stays null until then, so onCreate injects before it checks whether a user is logged
 * in.
 */
package nl.bririlio.android.nusport;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.LoginManager;

/**
 * Sets the loginManager field directly, so that field cannot be private.
 */
public final class NUSportApplication_MembersInjector implements MembersInjector<NUSportApplication> {
  private final Provider<LoginManager> loginManagerProvider;

  public NUSportApplication_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<NUSportApplication> create(
      Provider<LoginManager> loginManagerProvider) {
    return new NUSportApplication_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(NUSportApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that gives a new or a shared LoginManager is up to
    // the provider.
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check for null.
   */
  public static void injectLoginManager(
      NUSportApplication instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
