/*
 * Dagger members injector for the scoreboard holder. injectMembers sets the analyticsManager field
 * and then calls setBlockTypeManager with a fresh value from each provider. A null instance throws
 * NullPointerException.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockScoreboardViewHolder_MembersInjector implements MembersInjector<RowTimelineBlockScoreboardViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<BlockTypeManager> blockTypeManagerProvider;

  public RowTimelineBlockScoreboardViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<BlockTypeManager> blockTypeManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.blockTypeManagerProvider = blockTypeManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockScoreboardViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<BlockTypeManager> blockTypeManagerProvider) {
    return new RowTimelineBlockScoreboardViewHolder_MembersInjector(analyticsManagerProvider, blockTypeManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockScoreboardViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    // The block type manager goes through the @Inject method rather than a field, so it is set
    // while the holder's constructor is still running.
    instance.setBlockTypeManager(blockTypeManagerProvider.get());
  }

  /**
   * Static form that injects only the analytics field and leaves the block type manager unset.
   */
  public static void injectAnalyticsManager(
      RowTimelineBlockScoreboardViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
