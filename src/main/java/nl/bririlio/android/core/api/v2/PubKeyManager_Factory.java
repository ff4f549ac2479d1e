/*
 * Dagger factory: get builds a new PubKeyManager from whatever Context the provider returns at
 * that moment, and create wraps a provider in such a factory.
 */
package nl.bririlio.android.core.api.v2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubKeyManager_Factory implements Factory<PubKeyManager> {
  private final Provider<Context> contextProvider;

  public PubKeyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PubKeyManager get() {
    return new PubKeyManager(contextProvider.get());
  }

  public static Factory<PubKeyManager> create(Provider<Context> contextProvider) {
    return new PubKeyManager_Factory(contextProvider);
  }
}
