/*
 * Fills a JWCommand's intent manager from a Dagger provider: create or the constructor keeps the
 * provider, and injectMembers or the static injectIntentManager writes the field. Each injection
 * calls get once, so whether commands share a manager depends on the provider's binding.
 */
package nl.bririlio.android.livetimeline.commands;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;

public final class JWCommand_MembersInjector implements MembersInjector<JWCommand> {
    private final Provider<IntentManagerInterface> intentManagerProvider;

    public JWCommand_MembersInjector(Provider<IntentManagerInterface> intentManagerProvider) {
        this.intentManagerProvider = intentManagerProvider;
    }

    public static MembersInjector<JWCommand> create(Provider<IntentManagerInterface> intentManagerProvider) {
        return new JWCommand_MembersInjector(intentManagerProvider);
    }

    @Override
    public void injectMembers(JWCommand instance) {
        if (instance == null) {
            // A null command stops here with a clear message, before the field is written.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.intentManager = intentManagerProvider.get();
    }

    public static void injectIntentManager(JWCommand instance, Provider<IntentManagerInterface> intentManagerProvider) {
        instance.intentManager = intentManagerProvider.get();
    }
}
