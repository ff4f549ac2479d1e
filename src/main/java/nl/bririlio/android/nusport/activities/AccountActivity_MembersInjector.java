/*
 * Implements Dagger's MembersInjector for AccountActivity. It keeps a LoginManager provider and
 * stores one instance from it in the activity's loginManager field per injection.
 * AccountActivity.onCreate injects right after super.onCreate, before it builds the login or
 * profile page from that manager.
 */
package nl.bririlio.android.nusport.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.LoginManager;

/**
 * Sets the loginManager field directly, so that field cannot be private.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public AccountActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new AccountActivity_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A recreated activity asks the provider again; whether it gets the same manager depends on
    // the provider's scope.
    instance.loginManager = loginManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check for null.
   */
  public static void injectLoginManager(
      AccountActivity instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
