/*
 * Turns the context.slides array of a slideshow block into a list of Blocks, parsing each slide
 * with a BlockParser built from the BlockTypeManager named "slideshow_block_type_manager". The
 * constructor injects that manager before creating the parser. The same manager decides which
 * parsed slides are dropped as corrupt or fallback.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.data.BlockParser;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockSlideshow;

public class FirebaseSlideshowParser extends BaseFirebaseParser {
  private final BlockParser blockParser;
  private BlockTypeManager blockTypeManager;

  public FirebaseSlideshowParser() {
    // Injects the block type manager the block parser needs
    InjectHelper.getTimelineInjectComponent().inject(this);

    // This depends on the inject(this) call above having set blockTypeManager.
    blockParser = new BlockParser(blockTypeManager);
  }

  @Inject
  public void setBlockTypeManager(@Named("slideshow_block_type_manager") BlockTypeManager blockTypeManager) {
    this.blockTypeManager = blockTypeManager;
  }

  @Override
  public void parse(Block outputBlock, HashMap<String, Object> inputData) {
    if (outputBlock instanceof BlockSlideshow) {
      BlockSlideshow blockSlideshow = (BlockSlideshow) outputBlock;

      HashMap<String, Object> context = findMap(inputData, "context");
      // optArray accepts a null context. When slides are absent, setTimelineSlides is not called
      // and the block keeps its current slides.
      ArrayList<Object> slides = optArray(context, "slides");
      if (slides != null) {
        blockSlideshow.setTimelineSlides(parseTimelineSlides(slides));
      }
    }
  }

  private ArrayList<Block> parseTimelineSlides(ArrayList<Object> slides) {
    ArrayList<Block> timelineSlides = new ArrayList<>();
    for (Object slide : slides) {
      if (slide instanceof HashMap) {
        // Non-map entries are skipped. A slide is kept only if it parses to a valid Block whose
        // type is neither the corrupt type nor the fallback type.
        Block timelineBlock = blockParser.parseBlock("", 0, (HashMap<String, Object>) slide);
        if (timelineBlock != null && timelineBlock.isValid() && (timelineBlock.getBlockType() != blockTypeManager.getBlockTypeCorrupt() &&
            timelineBlock.getBlockType() != blockTypeManager.getBlockTypeFallback())
            ) {
          timelineSlides.add(timelineBlock);
        }
      }
    }

    return timelineSlides;
  }
}
