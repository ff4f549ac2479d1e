/*
 * A single-constant enum factory, because provideIntentManager is static and needs no module
 * instance to call.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

public enum AppInjectModule_ProvideIntentManagerFactory implements Factory<IntentManagerInterface> {
  INSTANCE;

  @Override
  public IntentManagerInterface get() {
    // Calls the static module method each time, so every get() gives a new IntentManager; a null
    // would throw NullPointerException.
    return Preconditions.checkNotNull(
        AppInjectModule.provideIntentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentManagerInterface> create() {
    return INSTANCE;
  }
}
