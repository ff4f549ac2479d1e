/*
 * Adapts AppInjectModule's scoreboardBlockTypeManager method to dagger's Factory interface, so
 * each get call asks the held module for a BlockTypeManager.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

public final class AppInjectModule_ScoreboardBlockTypeManagerFactory implements Factory<BlockTypeManager> {

    private final AppInjectModule module;

    public AppInjectModule_ScoreboardBlockTypeManagerFactory(AppInjectModule module) {
        this.module = module;
    }

    public BlockTypeManager get() {
        // The module is asked anew on every call and nothing is cached; a null result makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(this.module.scoreboardBlockTypeManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockTypeManager> create(AppInjectModule module) {
        return new AppInjectModule_ScoreboardBlockTypeManagerFactory(module);
    }
}
