/*
 * Dagger members injector for the poll holder: injectMembers fills analyticsManager from its
 * provider, and a null instance throws NullPointerException.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockPollViewHolder_MembersInjector implements MembersInjector<RowTimelineBlockPollViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineBlockPollViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockPollViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineBlockPollViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockPollViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the package-private field directly and takes a new value from the provider on every
    // call.
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Static form that injects only this one field.
   */
  public static void injectAnalyticsManager(
      RowTimelineBlockPollViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
