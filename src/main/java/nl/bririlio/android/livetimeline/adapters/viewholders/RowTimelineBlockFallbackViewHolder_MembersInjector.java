/*
 * Fills the two @Inject fields of the fallback row holder from providers. injectMembers calls get
 * on each provider and writes the results straight into the fields, which is possible because the
 * fields are package-private and this class is in the same package. The static inject methods each
 * set one field on their own.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.FallbackManagerInterface;

public final class RowTimelineBlockFallbackViewHolder_MembersInjector
    implements MembersInjector<RowTimelineBlockFallbackViewHolder> {
  /**
   * The providers are kept and are only asked for values when a holder is injected, not when this
   * injector is built.
   */
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;
  private final Provider<FallbackManagerInterface> fallbackManagerProvider;

  public RowTimelineBlockFallbackViewHolder_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<FallbackManagerInterface> fallbackManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fallbackManagerProvider = fallbackManagerProvider;
  }

  public static MembersInjector<RowTimelineBlockFallbackViewHolder> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<FallbackManagerInterface> fallbackManagerProvider) {
    return new RowTimelineBlockFallbackViewHolder_MembersInjector(
        analyticsManagerProvider, fallbackManagerProvider);
  }

  @Override
  public void injectMembers(RowTimelineBlockFallbackViewHolder instance) {
    // A null instance fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.fallbackManager = fallbackManagerProvider.get();
  }

  /**
   * Only the analytics field is set, and fallbackManager is left as it was. There is no null check
   * here, so a null instance throws when the field is written.
   */
  public static void injectAnalyticsManager(
      RowTimelineBlockFallbackViewHolder instance,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectFallbackManager(
      RowTimelineBlockFallbackViewHolder instance,
      Provider<FallbackManagerInterface> fallbackManagerProvider) {
    instance.fallbackManager = fallbackManagerProvider.get();
  }
}
