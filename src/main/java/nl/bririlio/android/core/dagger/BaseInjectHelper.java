package nl.bririlio.android.core.dagger;

/**
 * Static holder of the component the core classes take their bindings from. The hosting app sets
 * it once at start, before any core class asks for it.
 */
public class BaseInjectHelper {
    private static BaseComponent baseComponent;

    public static void setBaseComponent(BaseComponent baseComponent) {
        BaseInjectHelper.baseComponent = baseComponent;
    }

    /**
     * Returns null until setBaseComponent has been called.
     */
    public static BaseComponent getBaseComponent() {
        return BaseInjectHelper.baseComponent;
    }
}
