package nl.bririlio.android.core.manager;

/**
 * User settings of the core library, as a binding of the base component. It holds no settings of
 * its own: the app module provides none (null).
 */
public class SettingsManager {
}
