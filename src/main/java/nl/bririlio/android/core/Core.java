package nl.bririlio.android.core;

import nl.bririlio.android.core.config.CoreConfiguration;

/**
 * Entry point of the core library; gives access to its process-wide configuration.
 */
public class Core {

    private static Core instance;

    /**
     * Lazily creates the single shared instance on first access.
     */
    public static Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    private Core() {
    }

    /**
     * The CoreConfiguration singleton.
     */
    public CoreConfiguration getConfig() {
        return CoreConfiguration.getInstance();
    }
}
