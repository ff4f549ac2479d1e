package nl.bririlio.android.livetimeline.models.blocks.interfaces;

/**
 * Block that carries a (HTML) text, filled by FirebaseTextParser from context.text.
 */
public interface BlockTextInterface extends BlockBaseInterface {
    String getText();

    void setText(String text);
}
