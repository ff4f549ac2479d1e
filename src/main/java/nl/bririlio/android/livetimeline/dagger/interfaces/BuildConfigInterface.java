package nl.bririlio.android.livetimeline.dagger.interfaces;

/**
 * Build facts of the hosting app the timeline asks for.
 */
public interface BuildConfigInterface {
    boolean isDebug();
}
