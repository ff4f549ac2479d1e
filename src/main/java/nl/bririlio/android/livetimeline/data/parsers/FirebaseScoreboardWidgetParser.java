/*
 * Fills a scoreboard block's item list by parsing each entry of context.items as its own Block
 * with a BlockParser. The constructor first injects the BlockTypeManager named "scoreboard". That
 * manager builds the BlockParser and is also used to drop items that come back with the corrupt or
 * fallback type.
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
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockScoreboardInterface;

public class FirebaseScoreboardWidgetParser extends BaseFirebaseParser {
  private final BlockParser blockParser;
  private BlockTypeManager blockTypeManager;

  public FirebaseScoreboardWidgetParser() {
    // Injects the block type manager the block parser needs
    InjectHelper.getTimelineInjectComponent().inject(this);

    // This must come after inject(this), because blockTypeManager is null until then.
    blockParser = new BlockParser(blockTypeManager);
  }

  @Inject
  public void setBlockTypeManager(@Named("scoreboard") BlockTypeManager blockTypeManager) {
    this.blockTypeManager = blockTypeManager;
  }

  @Override
  public void parse(Block block, HashMap<String, Object> inputData) {
    if (block instanceof BlockScoreboardInterface) {
      HashMap<String, Object> context = findMap(inputData, "context");
      // Without a context map the block's items are not touched. With a context but no items
      // array, the items are set to an empty list.
      if (context != null) {
        ArrayList<Object> items = optArray(context, "items");

        ((BlockScoreboardInterface) block).setScoreboardItems(parseScoreboardItems(items));
      }
    }
  }

  private ArrayList<Block> parseScoreboardItems(ArrayList<Object> itemArray) {
    ArrayList<Block> target = new ArrayList<>();
    if (itemArray == null) {
      return target;
    }

    for (Object itemObj : itemArray) {
      if (itemObj instanceof HashMap) {
        HashMap<String, Object> item = (HashMap<String, Object>) itemObj;

        Block matchBlock = blockParser.parseBlock("", 0.0, item);
        // An item is kept only if it is non-null and valid, and its type is neither the manager's
        // corrupt type nor its fallback type, compared by reference.
        if (matchBlock != null && matchBlock.isValid() && (matchBlock.getBlockType() != blockTypeManager.getBlockTypeCorrupt() &&
            matchBlock.getBlockType() != blockTypeManager.getBlockTypeFallback())
            ) {
          target.add(matchBlock);
        }
      }
    }

    return target;
  }
}
