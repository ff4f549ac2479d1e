/*
 * Supplies LoginManagerInterface by taking a LoginManager from its provider and passing it through
 * AppInjectModule.loginManagerIf unchanged.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;
import nl.bririlio.android.nusport.managers.LoginManager;

public final class AppInjectModule_LoginManagerIfFactory
    implements Factory<LoginManagerInterface> {
  private final AppInjectModule module;

  /**
   * Whether both bindings share one object depends on this provider: if it is the scoped
   * LoginManager provider, every get() here returns that same instance.
   */
  private final Provider<LoginManager> loginManagerProvider;

  public AppInjectModule_LoginManagerIfFactory(
      AppInjectModule module, Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LoginManagerInterface get() {
    // Resolves the LoginManager first, which may build it on first use, then hands it to the
    // module. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.loginManagerIf(loginManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManagerInterface> create(
      AppInjectModule module, Provider<LoginManager> loginManagerProvider) {
    return new AppInjectModule_LoginManagerIfFactory(module, loginManagerProvider);
  }
}
