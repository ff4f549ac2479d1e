/*
 * Adapts AppInjectModule.providesPicasso to Dagger's Factory interface so the component can supply
 * Picasso.
 */
package nl.bririlio.android.nusport.utils;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInjectModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final AppInjectModule module;

  public AppInjectModule_ProvidesPicassoFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    // Calls Picasso.with through the module on each get(); a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(AppInjectModule module) {
    return new AppInjectModule_ProvidesPicassoFactory(module);
  }
}
