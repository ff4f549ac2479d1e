/*
 * Dagger factory that gets Picasso from BaseInjectModule. Each get() calls the module method and
 * throws NullPointerException if it returns null.
 */
package nl.bririlio.android.core.dagger;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseInjectModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final BaseInjectModule module;

  public BaseInjectModule_ProvidesPicassoFactory(BaseInjectModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(module.providesPicasso(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(BaseInjectModule module) {
    return new BaseInjectModule_ProvidesPicassoFactory(module);
  }
}
