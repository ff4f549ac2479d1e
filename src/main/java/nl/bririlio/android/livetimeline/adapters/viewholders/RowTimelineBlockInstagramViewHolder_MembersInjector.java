/*
 * Injects the analytics manager into Instagram row holders. An injector from create keeps one
 * provider, and each injectMembers call writes that provider's get result into the holder's
 * package-private field. injectAnalyticsManager does the same write statically for a provider
 * passed in.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockInstagramViewHolder_MembersInjector
    implements MembersInjector<RowTimelineBlockInstagramViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineBlockInstagramViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockInstagramViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineBlockInstagramViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockInstagramViewHolder instance) {
    // Null is rejected before the provider is called, so no value is requested for a missing
    // holder.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      RowTimelineBlockInstagramViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    // There is no null check here, so a null instance throws NullPointerException when the field
    // is written.
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
