/*
 * Dagger members injector for the slideshow holder. injectMembers first sets the analyticsManager
 * field and then calls setBlockTypeManager, taking each value from its provider. A null instance
 * throws NullPointerException.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockTimelineSlideshowViewHolder_MembersInjector implements MembersInjector<RowTimelineBlockTimelineSlideshowViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<BlockTypeManager> blockTypeManagerProvider;

  public RowTimelineBlockTimelineSlideshowViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<BlockTypeManager> blockTypeManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.blockTypeManagerProvider = blockTypeManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockTimelineSlideshowViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<BlockTypeManager> blockTypeManagerProvider) {
    return new RowTimelineBlockTimelineSlideshowViewHolder_MembersInjector(analyticsManagerProvider, blockTypeManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockTimelineSlideshowViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    // Goes through the @Inject method, so blockTypeManager is set inside the constructor's inject
    // call, before the adapter is built.
    instance.setBlockTypeManager(blockTypeManagerProvider.get());
  }

  /**
   * Static form that injects only the analytics field and leaves the block type manager unset.
   */
  public static void injectAnalyticsManager(
      RowTimelineBlockTimelineSlideshowViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
