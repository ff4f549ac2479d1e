/*
 * Sets the analyticsManager field of a HeaderTextFormatUtil from the provider passed to the
 * constructor or to create. injectMembers throws a NullPointerException on a null target before
 * assigning. The static injectAnalyticsManager assigns with no check. Because the provider is
 * called on each injection, injecting the same object twice replaces the field with the provider's
 * latest value.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class HeaderTextFormatUtil_MembersInjector implements MembersInjector<HeaderTextFormatUtil> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  public HeaderTextFormatUtil_MembersInjector(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HeaderTextFormatUtil> create(Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new HeaderTextFormatUtil_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HeaderTextFormatUtil instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(HeaderTextFormatUtil instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
