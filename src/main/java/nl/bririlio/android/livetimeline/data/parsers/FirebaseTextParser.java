package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTextInterface;

/**
 * Fills the (HTML) text of text-carrying blocks from context.text; a missing text sets null.
 */
public class FirebaseTextParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockTextInterface) {
            HashMap<String, Object> context = findMap(inputData, "context");

            ((BlockTextInterface) outputBlock).setText(optString(context, "text"));
        }
    }
}
