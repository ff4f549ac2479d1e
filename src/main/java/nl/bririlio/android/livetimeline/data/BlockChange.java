package nl.bririlio.android.livetimeline.data;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * One change of a block list: what happened, to which block, and where. Indices are positions in
 * the list as the previous change left it, so changes must be applied one by one in order. The
 * offset shifts both indices, e.g. past the pinned blocks that come before a remote list.
 */
public class BlockChange {

    public enum EventType {
        Added,
        Changed,
        Removed,
        Moved
    }

    private final EventType eventType;
    private final Block block;
    private final int oldIndex;
    private final int newIndex;
    private int offset;

    /**
     * For Added, Changed and Removed both indices are the block's position; for Moved the old
     * index is where it was, the new index where it goes in the list without it.
     */
    public BlockChange(EventType eventType, Block block, int oldIndex, int newIndex) {
        this.eventType = eventType;
        this.block = block;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Block getBlock() {
        return block;
    }

    public int getOldIndex() {
        return oldIndex + offset;
    }

    public int getNewIndex() {
        return newIndex + offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "BlockChange{" + eventType
                + ", key=" + (block != null ? block.getKey() : null)
                + ", oldIndex=" + getOldIndex()
                + ", newIndex=" + getNewIndex() + '}';
    }
}
