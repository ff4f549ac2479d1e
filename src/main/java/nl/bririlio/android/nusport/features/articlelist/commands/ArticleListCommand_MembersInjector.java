/*
 * Fills ArticleListCommand's single analyticsManager field from a provider at injection time, so
 * each command gets whatever the provider returns then. create and the constructor only store the
 * provider; nothing is fetched until injectMembers or injectAnalyticsManager runs.
 */
package nl.bririlio.android.nusport.features.articlelist.commands;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;

public final class ArticleListCommand_MembersInjector implements MembersInjector<ArticleListCommand> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;
  public ArticleListCommand_MembersInjector(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ArticleListCommand> create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new ArticleListCommand_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ArticleListCommand instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, so ArticleListCommand must keep it non-private
    // and in this package.
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      ArticleListCommand instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
