/*
 * Dagger factory that hands out the Context from AppInjectModule.providesAppContext. It stores no
 * result, so each get() asks the module again.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInjectModule_ProvidesAppContextFactory implements Factory<Context> {
  private final AppInjectModule module;

  public AppInjectModule_ProvidesAppContextFactory(AppInjectModule module) {
    this.module = module;
  }

  /**
   * Returns the module's Application on every get(). A null result throws NullPointerException
   * with this message.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for wiring the component; it does the same as the constructor.
   */
  public static Factory<Context> create(AppInjectModule module) {
    return new AppInjectModule_ProvidesAppContextFactory(module);
  }
}
