package nl.bririlio.android.livetimeline.data;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

/**
 * Connection to the blocks found at one url, parsed with the types and parsers of one
 * BlockTypeManager.
 */
public abstract class BlockConnectionURL implements BlockConnection {

    private final String url;
    private final BlockTypeManager blockTypeManager;

    public BlockConnectionURL(String url, BlockTypeManager blockTypeManager) {
        this.url = url;
        this.blockTypeManager = blockTypeManager;
    }

    public String getUrl() {
        return url;
    }

    public BlockTypeManager getBlockTypeManager() {
        return blockTypeManager;
    }
}
