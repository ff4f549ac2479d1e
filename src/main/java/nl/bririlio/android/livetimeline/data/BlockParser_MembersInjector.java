/*
 * Sets the crashLogManager field of a BlockParser from a Provider, either through an injector made
 * by create and applied with injectMembers, or through the static injectCrashLogManager for a
 * given instance. Every assignment calls get on the provider again.
 */
package nl.bririlio.android.livetimeline.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;

public final class BlockParser_MembersInjector implements MembersInjector<BlockParser> {
    private final Provider<CrashLogManagerInterface> crashLogManagerProvider;

    public BlockParser_MembersInjector(Provider<CrashLogManagerInterface> crashLogManagerProvider) {
        this.crashLogManagerProvider = crashLogManagerProvider;
    }

    public static MembersInjector<BlockParser> create(Provider<CrashLogManagerInterface> crashLogManagerProvider) {
        return new BlockParser_MembersInjector(crashLogManagerProvider);
    }

    @Override
    public void injectMembers(BlockParser instance) {
        // A null parser is refused up front with this message rather than failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.crashLogManager = crashLogManagerProvider.get();
    }

    public static void injectCrashLogManager(BlockParser instance, Provider<CrashLogManagerInterface> crashLogManagerProvider) {
        instance.crashLogManager = crashLogManagerProvider.get();
    }
}
