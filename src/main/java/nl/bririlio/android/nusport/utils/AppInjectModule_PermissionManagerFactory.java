/*
 * Adapts AppInjectModule.permissionManager to Dagger's Factory interface so the component can
 * supply PermissionManagerInterface.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;

public final class AppInjectModule_PermissionManagerFactory
    implements Factory<PermissionManagerInterface> {
  private final AppInjectModule module;

  public AppInjectModule_PermissionManagerFactory(AppInjectModule module) {
    this.module = module;
  }

  @Override
  public PermissionManagerInterface get() {
    // The binding is unscoped, so each get() constructs a new PermissionManager through the
    // module; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.permissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManagerInterface> create(AppInjectModule module) {
    return new AppInjectModule_PermissionManagerFactory(module);
  }
}
