package nl.bririlio.android.livetimeline.models.blocks.interfaces;

import nl.bririlio.android.livetimeline.models.blocks.components.Link;

/**
 * Block that carries a Link, filled by FirebaseLinkParser from context.link.
 */
public interface BlockLinkInterface extends BlockBaseInterface {
    Link getLink();

    void setLink(Link link);
}
