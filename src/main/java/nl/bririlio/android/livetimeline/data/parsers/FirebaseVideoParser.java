package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockVideoInterface;

/**
 * Fills the video of video blocks from context.video and their description from
 * context.description. It needs no injection, so other parsers may create one to read a nested
 * video map with parseVideo.
 */
public class FirebaseVideoParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockVideoInterface) {
            BlockVideoInterface blockVideo = (BlockVideoInterface) outputBlock;
            HashMap<String, Object> context = findMap(inputData, "context");

            blockVideo.setVideo(parseVideo(findMap(context, "video")));
            blockVideo.setDescription(optString(context, "description"));
        }
    }
}
