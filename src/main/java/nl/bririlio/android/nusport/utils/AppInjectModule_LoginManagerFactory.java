/*
 * Builds LoginManager for the component by resolving a Context from its provider and passing it to
 * AppInjectModule.loginManager.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.LoginManager;

public final class AppInjectModule_LoginManagerFactory implements Factory<LoginManager> {
  private final AppInjectModule module;

  /**
   * Held as a Provider rather than a Context so the context is looked up at each get(), not when
   * this factory is created.
   */
  private final Provider<Context> contextProvider;

  public AppInjectModule_LoginManagerFactory(
      AppInjectModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginManager get() {
    // Order per call: fetch the Context, call the module, then null-check. Nothing is cached here,
    // so one LoginManager per component relies on the component's @Singleton wrapper.
    return Preconditions.checkNotNull(
        module.loginManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(
      AppInjectModule module, Provider<Context> contextProvider) {
    return new AppInjectModule_LoginManagerFactory(module, contextProvider);
  }
}
