/*
 * Injects the analytics manager into link row holders. injectMembers checks for null and then
 * writes the provider's get result into the holder's package-private field. The static
 * injectAnalyticsManager does the same write with a provider passed in.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineBlockLinkViewHolder_MembersInjector
    implements MembersInjector<RowTimelineBlockLinkViewHolder> {
  /**
   * This one provider is used for every holder this injector fills.
   */
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineBlockLinkViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockLinkViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineBlockLinkViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockLinkViewHolder instance) {
    // Null fails at once, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      RowTimelineBlockLinkViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    // There is no null check here, so a null instance throws when the field is written.
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
