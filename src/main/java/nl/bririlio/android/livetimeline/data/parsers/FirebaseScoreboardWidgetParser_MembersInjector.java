/*
 * Gives FirebaseScoreboardWidgetParser its BlockTypeManager by calling the parser's
 * setBlockTypeManager with a value from the Provider. create wraps a given Provider in a new
 * injector.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

public final class FirebaseScoreboardWidgetParser_MembersInjector implements MembersInjector<FirebaseScoreboardWidgetParser> {
  private final Provider<BlockTypeManager> blockTypeManagerProvider;

  public FirebaseScoreboardWidgetParser_MembersInjector(Provider<BlockTypeManager> blockTypeManagerProvider) {
    this.blockTypeManagerProvider = blockTypeManagerProvider;
  }

  public static MembersInjector<FirebaseScoreboardWidgetParser> create(Provider<BlockTypeManager> blockTypeManagerProvider) {
    return new FirebaseScoreboardWidgetParser_MembersInjector(blockTypeManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseScoreboardWidgetParser instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This calls the @Inject setter, and the provider's get is called once per injectMembers call.
    instance.setBlockTypeManager(blockTypeManagerProvider.get());
  }
}
