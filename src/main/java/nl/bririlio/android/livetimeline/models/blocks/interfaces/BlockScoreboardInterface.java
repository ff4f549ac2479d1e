package nl.bririlio.android.livetimeline.models.blocks.interfaces;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Block that carries scoreboard items, each item a block of the "scoreboard" block type manager.
 */
public interface BlockScoreboardInterface extends BlockBaseInterface {
    ArrayList<Block> getScoreboardItems();

    void setScoreboardItems(ArrayList<Block> scoreboardItems);
}
