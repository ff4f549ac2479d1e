package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockImage;
import nl.bririlio.android.livetimeline.models.blocks.BlockLink;
import nl.bririlio.android.livetimeline.models.blocks.components.Image;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;

/**
 * Fills the image of image blocks, web blocks and section image slides from context.image
 * ("url" map with "default", and "ratio"); a missing image map sets null.
 */
public class FirebaseImageParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockImage || outputBlock instanceof BlockLink || outputBlock instanceof SectionImageSlide) {
            Image image = parseImage(findMap(inputData, "context", "image"));

            if (outputBlock instanceof BlockImage) {
                ((BlockImage) outputBlock).setImage(image);
            } else if (outputBlock instanceof BlockLink) {
                ((BlockLink) outputBlock).setImage(image);
            } else {
                ((SectionImageSlide) outputBlock).setImage(image);
            }
        }
    }
}
