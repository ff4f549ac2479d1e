package fi.fenravo.kit.sanomakit_analytics_base.backend;

import android.content.Context;

/**
 * Stand-in for the maker's kit analytics base library (not served by any registry): the analytics
 * backends the engine can initialise. Each backend lives in its own kit module, so it is found by
 * class name and made with its public constructor taking a Context.
 */
public enum BackendType {
    SAC("fi.fenravo.kit.sanomakit_analytics_sac.SAC");

    private final String className;

    BackendType(String className) {
        this.className = className;
    }

    /**
     * Creates the backend of this type with its default configuration.
     */
    public Backend create(Context context) throws Backend.BackEndInitializationException {
        try {
            return (Backend) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new Backend.BackEndInitializationException("Cannot initialise backend " + name() + ": " + e);
        }
    }
}
