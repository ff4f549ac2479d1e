package nl.bririlio.android.livetimeline.models.blocks.interfaces;

/**
 * What every block offers to headers and formatters: its creation time, pinned state and icon.
 */
public interface BlockBaseInterface {
    String getCreatedAt();

    boolean isPinned();

    String getIcon();
}
