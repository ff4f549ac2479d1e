/*
 * Gives FirebaseSlideshowParser its BlockTypeManager from a Provider through the parser's
 * setBlockTypeManager method. create builds an injector around a given Provider.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

public final class FirebaseSlideshowParser_MembersInjector implements MembersInjector<FirebaseSlideshowParser> {
  private final Provider<BlockTypeManager> blockTypeManagerProvider;

  public FirebaseSlideshowParser_MembersInjector(Provider<BlockTypeManager> blockTypeManagerProvider) {
    this.blockTypeManagerProvider = blockTypeManagerProvider;
  }

  public static MembersInjector<FirebaseSlideshowParser> create(Provider<BlockTypeManager> blockTypeManagerProvider) {
    return new FirebaseSlideshowParser_MembersInjector(blockTypeManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseSlideshowParser instance) {
    // A null parser is rejected first, so the provider's get is not called in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setBlockTypeManager(blockTypeManagerProvider.get());
  }
}
