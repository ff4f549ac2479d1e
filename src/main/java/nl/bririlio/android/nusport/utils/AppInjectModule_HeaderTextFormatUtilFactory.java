/*
 * Adapts AppInjectModule.headerTextFormatUtil to Dagger's Factory interface so the component can
 * supply HeaderTextFormatUtilInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.HeaderTextFormatUtilInterface;

public final class AppInjectModule_HeaderTextFormatUtilFactory
    implements Factory<HeaderTextFormatUtilInterface> {
  private final AppInjectModule module;

  public AppInjectModule_HeaderTextFormatUtilFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public HeaderTextFormatUtilInterface get() {
    // The binding is unscoped, so every get() yields a new HeaderTextFormatUtil from the module; a
    // null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.headerTextFormatUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderTextFormatUtilInterface> create(AppInjectModule module) {
    return new AppInjectModule_HeaderTextFormatUtilFactory(module);
  }
}
