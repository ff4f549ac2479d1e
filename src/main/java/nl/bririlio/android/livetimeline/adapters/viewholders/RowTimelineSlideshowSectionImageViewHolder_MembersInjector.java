/*
 * Supplies the analyticsManager field of a RowTimelineSlideshowSectionImageViewHolder from a
 * provider held since construction. The instance path, injectMembers, checks for a null target and
 * throws a NullPointerException with a message. The static injectAnalyticsManager skips that
 * check. Every call takes a fresh value from the provider, so repeated injection overwrites the
 * field.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class RowTimelineSlideshowSectionImageViewHolder_MembersInjector implements MembersInjector<RowTimelineSlideshowSectionImageViewHolder> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public RowTimelineSlideshowSectionImageViewHolder_MembersInjector(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RowTimelineSlideshowSectionImageViewHolder> create(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new RowTimelineSlideshowSectionImageViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineSlideshowSectionImageViewHolder instance) {
    // The guard comes first so a null target fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(RowTimelineSlideshowSectionImageViewHolder instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
