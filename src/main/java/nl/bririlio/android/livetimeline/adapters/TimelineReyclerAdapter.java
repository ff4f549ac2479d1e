/*
 * Keeps a list of timeline blocks and shows it in a RecyclerView, so that the list and the screen
 * stay in step. Each row's view type is the numeric id of its block's BlockType.
 * onCreateViewHolder looks that id up again in the BlockTypeManager to get a holder class and a
 * layout, and RowTimelineBlockBaseViewHolder.newInstance builds the holder from them.
 * onBindViewHolder then gives the block to the holder. Small updates come in as BlockChange
 * events, and each one is sent by event type to an add, change, remove or move step that edits the
 * list and then fires the matching notify call.
 */
package nl.bririlio.android.livetimeline.adapters;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.data.BlockChange;
import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;

import timber.log.Timber;

public class TimelineReyclerAdapter extends RecyclerView.Adapter<RowTimelineBlockBaseViewHolder> {
    /**
     * The adapter owns this list and edits it only in the methods below. getBlocks returns this
     * same instance, so edits made through it trigger no notify call.
     */
    private final List<Block> blocks;
    private final BlockTypeManager blockTypeManager;

    public TimelineReyclerAdapter(BlockTypeManager blockTypeManager) {
        this.blockTypeManager = blockTypeManager;
        this.blocks = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The id is also the view type, so getBlockTypeByViewType must be able to turn each id
        // back into exactly one BlockType.
        return blocks.get(position).getBlockType().getId();
    }

    @Override
    public RowTimelineBlockBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BlockType blockType = blockTypeManager.getBlockTypeByViewType(viewType);

        // A view type that is not known gives no holder, and the method returns null instead of
        // throwing.
        if (blockType == null) {
            return null;
        }

        Class<? extends RowTimelineBlockBaseViewHolder> viewClazz = blockType.getViewHolderClass();
        @LayoutRes int layoutId = blockType.getViewHolderLayout();

        // This can also return null if the holder cannot be built by reflection.
        return RowTimelineBlockBaseViewHolder.newInstance(parent, viewClazz, layoutId);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public void onBindViewHolder(RowTimelineBlockBaseViewHolder holder, int position) {
        // The holder made for this position's view type decides how the block is shown.
        holder.setData(blocks.get(position));
    }

    /**
     * Changes are applied one at a time in list order, so each index refers to the list as the
     * previous change left it. For example, two Added changes at index 0 leave the second block at
     * 0 and the first at 1. A null list is ignored.
     */
    public void applyBlockDataChanged(ArrayList<BlockChange> blockChanges) {
        if (blockChanges != null) {
            for (BlockChange blockChange : blockChanges) {
                applyBlockDataChanged(blockChange);
            }
        }
    }

    public void applyBlockDataChanged(BlockChange blockChange) {
        if (blockChange != null) {
            // A null change is skipped, and event types not listed here have no effect.
            switch (blockChange.getEventType()) {
                case Added:
                    addBlock(blockChange);
                    break;
                case Changed:
                    changeBlock(blockChange);
                    break;
                case Removed:
                    removeBlock(blockChange);
                    break;
                case Moved:
                    moveBlock(blockChange);
                    break;
            }
        }
    }

    private void addBlock(BlockChange blockChange) {
        Timber.d("addBlock %1$s", blockChange);

        // List.add shifts the later blocks up by one. With 3 blocks, an index of 3 appends, and
        // any higher index throws IndexOutOfBoundsException.
        blocks.add(blockChange.getNewIndex(), blockChange.getBlock());
        notifyItemInserted(blockChange.getNewIndex());
    }

    private void changeBlock(BlockChange blockChange) {
        Timber.d("changeBlock %1$s", blockChange);

        // The block is replaced in place and also passed as the payload of notifyItemChanged.
        blocks.set(blockChange.getNewIndex(), blockChange.getBlock());
        notifyItemChanged(blockChange.getNewIndex(), blockChange.getBlock());
    }

    private void moveBlock(BlockChange blockChange) {
        Timber.d("moveBlock %1$s", blockChange);

        // The old index is removed first and the change's block is then inserted at the new index.
        // With [A,B,C,D], old 1 and new 3, removing gives [A,C,D], and inserting gives [A,C,D,B].
        blocks.remove(blockChange.getOldIndex());
        blocks.add(blockChange.getNewIndex(), blockChange.getBlock());
        notifyItemMoved(blockChange.getOldIndex(), blockChange.getNewIndex());
    }

    private void removeBlock(BlockChange blockChange) {
        Timber.d("removeBlock %1$s", blockChange);

        // The new index is taken as the position of the block to delete.
        blocks.remove(blockChange.getNewIndex());
        notifyItemRemoved(blockChange.getNewIndex());
    }

    public void setBlocks(ArrayList<Block> blocks) {
        // The blocks are added after whatever is already held and do not replace it.
        // notifyDataSetChanged redraws every row because no positions are given.
        this.blocks.addAll(blocks);
        notifyDataSetChanged();
    }

    public List<Block> getBlocks() { return this.blocks; }

    public void clearList() {
        blocks.clear();
        notifyDataSetChanged();
    }

}
