/*
 * Keeps one AppInjectComponent in a static field so code without injection can reach it;
 * getInjectComponent returns null until setInjectComponent runs.
 */
package nl.bririlio.android.nusport.utils;

public class AppInjectHelper {
    private static AppInjectComponent injectComponent;

    public static void setInjectComponent(AppInjectComponent injectComponent) {
        AppInjectHelper.injectComponent = injectComponent;
    }

    public static AppInjectComponent getInjectComponent() {
        return AppInjectHelper.injectComponent;
    }
}
