/*
 * Sets CommandHandler's package-private loginManager field, its only @Inject field, from a
 * provider; sharing the package is what lets it write that field directly.
 */
package nl.bririlio.android.livetimeline.commands;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;

public final class CommandHandler_MembersInjector implements MembersInjector<CommandHandler> {
    private final Provider<LoginManagerInterface> loginManagerProvider;

    public CommandHandler_MembersInjector(Provider<LoginManagerInterface> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    /**
     * Static factory doing the same as the constructor: one injector wraps one provider.
     */
    public static MembersInjector<CommandHandler> create(Provider<LoginManagerInterface> loginManagerProvider) {
        return new CommandHandler_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(CommandHandler instance) {
        // Rejects null before any provider call, so a null instance fails without side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection, so whether handlers share one login manager depends on
        // the provider's scope.
        instance.loginManager = loginManagerProvider.get();
    }

    /**
     * Static variant that sets only loginManager and, unlike injectMembers, does not check for a
     * null instance.
     */
    public static void injectLoginManager(CommandHandler instance, Provider<LoginManagerInterface> loginManagerProvider) {
        instance.loginManager = loginManagerProvider.get();
    }
}
