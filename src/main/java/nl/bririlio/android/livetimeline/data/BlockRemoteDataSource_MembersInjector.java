/*
 * Fills the crashLogManager field of a BlockRemoteDataSource with a value from a Provider, either
 * through the MembersInjector that create returns or through the static injectCrashLogManager
 * helper.
 */
package nl.bririlio.android.livetimeline.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;

public final class BlockRemoteDataSource_MembersInjector implements MembersInjector<BlockRemoteDataSource> {
  private final Provider<CrashLogManagerInterface> crashLogManagerProvider;

  public BlockRemoteDataSource_MembersInjector(Provider<CrashLogManagerInterface> crashLogManagerProvider) {
    this.crashLogManagerProvider = crashLogManagerProvider;
  }

  public static MembersInjector<BlockRemoteDataSource> create(Provider<CrashLogManagerInterface> crashLogManagerProvider) {
    return new BlockRemoteDataSource_MembersInjector(crashLogManagerProvider);
  }

  @Override
  public void injectMembers(BlockRemoteDataSource instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.crashLogManager = crashLogManagerProvider.get();
  }

  /**
   * This static form sets the one field without building an injector, and calls the provider's get
   * once per call.
   */
  public static void injectCrashLogManager(BlockRemoteDataSource instance, Provider<CrashLogManagerInterface> crashLogManagerProvider) {
    instance.crashLogManager = crashLogManagerProvider.get();
  }
}
