/*
 * Adapts AppInjectModule's sectionManager method to dagger's Factory interface, handing out its
 * result typed as IconManagerInterface on each get call.
 */
package nl.bririlio.android.nusport.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.bririlio.android.livetimeline.managers.interfaces.IconManagerInterface;

public final class AppInjectModule_SectionManagerFactory implements Factory<IconManagerInterface> {

    private final AppInjectModule module;

    public AppInjectModule_SectionManagerFactory(AppInjectModule module) {
        this.module = module;
    }

    public IconManagerInterface get() {
        // The module is asked anew on every call and nothing is cached; a null result makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(this.module.sectionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IconManagerInterface> create(AppInjectModule module) {
        return new AppInjectModule_SectionManagerFactory(module);
    }
}
