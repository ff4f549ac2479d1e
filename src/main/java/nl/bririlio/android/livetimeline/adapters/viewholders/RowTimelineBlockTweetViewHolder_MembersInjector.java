/*
 * Fills the analyticsManager field of a RowTimelineBlockTweetViewHolder from a stored provider.
 * The instance method injectMembers rejects a null target with a NullPointerException before it
 * assigns anything. The static injectAnalyticsManager assigns directly with no check. Each call
 * asks the provider again, so the field gets whatever the provider returns at that moment.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockTweetViewHolder_MembersInjector implements MembersInjector<RowTimelineBlockTweetViewHolder> {
  /**
   * Set once in the constructor and read on every injection.
   */
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineBlockTweetViewHolder_MembersInjector(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockTweetViewHolder> create(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineBlockTweetViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockTweetViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(RowTimelineBlockTweetViewHolder instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
