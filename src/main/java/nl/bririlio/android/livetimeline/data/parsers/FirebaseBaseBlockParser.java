package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Fills the fields every block has from the top level of the child: "created_at" (server time
 * stamp), "pinned", "protected" and "icon" (a section slug such as "voetbal" for block headers and
 * slides, the league logo url for football scoreboard rows).
 */
public class FirebaseBaseBlockParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        outputBlock.setCreatedAt(optString(inputData, "created_at"));
        outputBlock.setPinned(optBoolean(inputData, "pinned"));
        outputBlock.setProtected(optBoolean(inputData, "protected"));
        outputBlock.setIcon(optString(inputData, "icon"));
    }
}
