/*
 * Sets the two manager fields of a football scoreboard command from their providers. create and
 * the constructor only store the providers, so no manager is obtained until injection.
 * injectMembers rejects a null instance, then fills analyticsManager before intentManager with one
 * get() call each. The two static methods each set a single field and skip the null check.
 */
package nl.bririlio.android.livetimeline.commands;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

public final class ScoreboardItemFootballCommand_MembersInjector implements MembersInjector<ScoreboardItemFootballCommand> {
    /**
     * A provider, not a manager: a new get() runs for each command injected, so whether commands
     * share a manager depends on the provider's scope.
     */
    private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;
    private final Provider<IntentManagerInterface> intentManagerProvider;

    public ScoreboardItemFootballCommand_MembersInjector(Provider<AnalyticsManagerInterface> analyticsManagerProvider, Provider<IntentManagerInterface> intentManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.intentManagerProvider = intentManagerProvider;
    }

    public static MembersInjector<ScoreboardItemFootballCommand> create(Provider<AnalyticsManagerInterface> analyticsManagerProvider, Provider<IntentManagerInterface> intentManagerProvider) {
        return new ScoreboardItemFootballCommand_MembersInjector(analyticsManagerProvider, intentManagerProvider);
    }

    @Override
    public void injectMembers(ScoreboardItemFootballCommand instance) {
        // The check runs before either provider is called, so a null instance obtains no managers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.intentManager = intentManagerProvider.get();
    }

    /**
     * There is no instance check here; by Java's evaluation order, get() still runs before a null
     * instance throws on the field write.
     */
    public static void injectAnalyticsManager(ScoreboardItemFootballCommand instance, Provider<AnalyticsManagerInterface> analyticsManagerProvider) {
        instance.analyticsManager = analyticsManagerProvider.get();
    }

    public static void injectIntentManager(ScoreboardItemFootballCommand instance, Provider<IntentManagerInterface> intentManagerProvider) {
        instance.intentManager = intentManagerProvider.get();
    }
}
