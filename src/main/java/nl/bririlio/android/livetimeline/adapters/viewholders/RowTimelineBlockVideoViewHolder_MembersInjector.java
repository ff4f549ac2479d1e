/*
 * Assigns the analyticsManager field of a RowTimelineBlockVideoViewHolder from the provider given
 * at construction. injectMembers throws a NullPointerException for a null target before touching
 * it. The static injectAnalyticsManager has no such check and fails only at the field assignment.
 * The provider is queried on every call.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockVideoViewHolder_MembersInjector implements MembersInjector<RowTimelineBlockVideoViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineBlockVideoViewHolder_MembersInjector(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockVideoViewHolder> create(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineBlockVideoViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockVideoViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Works without an injector instance, taking the provider as an argument instead of the stored
   * one.
   */
  public static void injectAnalyticsManager(RowTimelineBlockVideoViewHolder instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
