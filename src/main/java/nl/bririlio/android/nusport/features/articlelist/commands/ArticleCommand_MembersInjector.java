/*
 * Sets ArticleCommand's two injected manager fields from providers. injectMembers pulls a value
 * from each provider at the moment it is called and writes it straight into the package-visible
 * fields, so those fields in ArticleCommand cannot be private. The static helpers each set just
 * one field.
 */
package nl.bririlio.android.nusport.features.articlelist.commands;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

public final class ArticleCommand_MembersInjector implements MembersInjector<ArticleCommand> {
  private final Provider<IntentManagerInterface> intentManagerProvider;
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;
  public ArticleCommand_MembersInjector(
      Provider<IntentManagerInterface> intentManagerProvider, 
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    this.intentManagerProvider = intentManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ArticleCommand> create(
      Provider<IntentManagerInterface> intentManagerProvider, 
      Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    return new ArticleCommand_MembersInjector(
        intentManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ArticleCommand instance) {
    // Fails fast on a null target, so the field writes below don't throw later with a less clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.intentManager = intentManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance throws a plain
   * NullPointerException.
   */
  public static void injectIntentManager(
      ArticleCommand instance, Provider<IntentManagerInterface> intentManagerProvider) {
    instance.intentManager = intentManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      ArticleCommand instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
