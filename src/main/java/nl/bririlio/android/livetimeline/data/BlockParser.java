/*
 * Turns one child's property map into a Block. parseBasicBlock reads the type string, produceBlock
 * creates a block for it through the BlockTypeManager, and then key and priority are set.
 * parseBlock runs every registered parser over the block and swaps in a corrupt-type block when
 * isValid fails. Both the unsupported and the corrupt case are reported to the injected crash log
 * manager.
 */
package nl.bririlio.android.livetimeline.data;

import java.util.HashMap;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.data.parsers.BaseFirebaseParser;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.CrashLogManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockCorrupt;
import nl.bririlio.android.livetimeline.models.blocks.BlockFallback;

public class BlockParser {

    @Inject
    CrashLogManagerInterface crashLogManager;

    private final BlockTypeManager blockTypeManager;

    public BlockParser(BlockTypeManager blockTypeManager) {
        this.blockTypeManager = blockTypeManager;
        // Injection runs in the constructor, so crashLogManager is set before any parse.
        InjectHelper.getTimelineInjectComponent().inject(BlockParser.this);
    }

    /**
     * Fallback chain: when getBlockType finds the type, that type creates the block; when it
     * returns null, the fallback type's block is used; if createBlock still yields null, a plain
     * BlockFallback is made and reported.
     */
    private Block produceBlock(String key, String type) {
        Block block = null;
        BlockType blockType = blockTypeManager.getBlockType(type);

        if (blockType != null) {
            block = blockType.createBlock();
        } else {
            block = blockTypeManager.getBlockTypeFallback().createBlock();
        }

        if (block == null) {
            // No block could be created for this type: report it and use a fallback block
            String exceptionMessage = "unsupported block detected, key: " + key + ", type: " + type;
            crashLogManager.logException(new Throwable(exceptionMessage));
            block = new BlockFallback();
            block.setBlockType(blockTypeManager.getBlockTypeFallback());
        }

        // The raw type string is kept even on a fallback block, so the original type stays
        // visible.
        block.setTypeText(type);
        return block;
    }

    public Block parseBlock(String key, double priority, HashMap<String, Object> prop) {
        Block block = parseBasicBlock(key, priority, prop);
        for (BaseFirebaseParser parser : blockTypeManager.getParsers()) {
            parser.parse(block, prop);
        }
        // An invalid block is replaced, not repaired. The original is attached only when the
        // corrupt type creates a BlockCorrupt, and only in that case is the replacement logged.
        if (!block.isValid()) {
            Block corruptBlock = blockTypeManager.getBlockTypeCorrupt().createBlock();
            corruptBlock.setBlockType(blockTypeManager.getBlockTypeCorrupt());
            if (corruptBlock instanceof BlockCorrupt) {
                ((BlockCorrupt) corruptBlock).setOriginalBlock(block);
                String exceptionMessage = "corrupt block detected, key: " + corruptBlock.getKey() + ", type: " + ((BlockCorrupt) corruptBlock).getOriginalTypeText();
                crashLogManager.logException(new Throwable(exceptionMessage));
            }
            block = corruptBlock;
        }
        return block;
    }

    private Block parseBasicBlock(String key, double priority, HashMap<String, Object> prop) {
        String type = optString(prop, "type", null);
        Block block = produceBlock(key, type);
        if (block != null) {
            block.setKey(key);
            block.setPriority(priority);
        }
        return block;
    }

    /**
     * Returns defaultValue for a null map, a missing key or a non-String value; for example, a
     * type value of 5 with a null default gives null.
     */
    public String optString(HashMap<String, Object> prop, String name, String defaultValue) {
        if (prop == null) return defaultValue;

        String ret = defaultValue;
        if (prop.containsKey(name)) {
            Object obj = prop.get(name);
            if (obj instanceof String) {
                ret = (String) obj;
            }
        }
        return ret;
    }
}
