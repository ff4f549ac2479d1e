/*
 * Adapts AppInjectModule's timelineSlideshowBlockTypeManager method to dagger's Factory interface,
 * giving a second BlockTypeManager binding distinct from the scoreboard one.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

public final class AppInjectModule_TimelineSlideshowBlockTypeManagerFactory implements Factory<BlockTypeManager> {

    private final AppInjectModule module;

    public AppInjectModule_TimelineSlideshowBlockTypeManagerFactory(AppInjectModule module) {
        this.module = module;
    }

    public BlockTypeManager get() {
        // The module method runs on every get and nothing is cached; a null result makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(this.module.timelineSlideshowBlockTypeManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockTypeManager> create(AppInjectModule module) {
        return new AppInjectModule_TimelineSlideshowBlockTypeManagerFactory(module);
    }
}
