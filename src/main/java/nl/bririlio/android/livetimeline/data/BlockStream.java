package nl.bririlio.android.livetimeline.data;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Blocks in database order. Child events place a block right after the block with the previous
 * child's key (first when there is none) and find existing blocks by key; every change is passed
 * to the listener as a BlockChange whose indices match the list right after that change. Events
 * for keys it does not hold (other than additions) are ignored.
 */
public class BlockStream {

    private final ArrayList<Block> blocks = new ArrayList<>();
    private OnBlockStreamChangedListener listener;

    public void setListener(OnBlockStreamChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The live list, in display order.
     */
    public ArrayList<Block> getBlocks() {
        return blocks;
    }

    public int size() {
        return blocks.size();
    }

    public void addBlock(Block block, String previousChildKey) {
        int index = indexAfter(previousChildKey);
        blocks.add(index, block);
        notifyChanged(new BlockChange(BlockChange.EventType.Added, block, index, index));
    }

    public void changedBlock(Block block, String previousChildKey) {
        int index = indexOf(block.getKey());
        if (index < 0) {
            return;
        }
        blocks.set(index, block);
        notifyChanged(new BlockChange(BlockChange.EventType.Changed, block, index, index));
    }

    public void removedBlock(Block block) {
        int index = indexOf(block.getKey());
        if (index < 0) {
            return;
        }
        Block removed = blocks.remove(index);
        notifyChanged(new BlockChange(BlockChange.EventType.Removed, removed, index, index));
    }

    public void movedBlock(Block block, String previousChildKey) {
        int oldIndex = indexOf(block.getKey());
        if (oldIndex < 0) {
            return;
        }
        blocks.remove(oldIndex);
        int newIndex = indexAfter(previousChildKey);
        blocks.add(newIndex, block);
        notifyChanged(new BlockChange(BlockChange.EventType.Moved, block, oldIndex, newIndex));
    }

    /**
     * Position right after the block with the given key; 0 for a null or unknown key.
     */
    private int indexAfter(String previousChildKey) {
        if (previousChildKey == null) {
            return 0;
        }
        return indexOf(previousChildKey) + 1;
    }

    private int indexOf(String key) {
        for (int i = 0; i < blocks.size(); i++) {
            String blockKey = blocks.get(i).getKey();
            if (blockKey != null && blockKey.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private void notifyChanged(BlockChange blockChange) {
        if (listener != null) {
            listener.onBlockStreamChanged(this, blockChange);
        }
    }

    public interface OnBlockStreamChangedListener {
        void onBlockStreamChanged(BlockStream blockStream, BlockChange... blockChanges);
    }
}
