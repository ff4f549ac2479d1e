/*
 * Combines a pinned block source and a remote block source into one list for a single listener,
 * with pinned blocks first. Each source reports through onChanged, which stores that source's
 * latest BlockStream and passes only that source's changes to mergeStreams. mergeStreams rebuilds
 * the full list from both stored streams and hands it, with the changes, to a weakly held
 * listener. Start, stop and destroy act on the pinned source before the remote one and skip a null
 * source.
 */
package nl.bririlio.android.livetimeline.data;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import nl.bririlio.android.livetimeline.models.blocks.Block;

public class TimelineDataSource implements BlockDataSource.BlockDataSourceListener {

  private final BlockDataSource remoteBlockDataSource;
  private final BlockDataSource pinnedBlockDataSource;
  /**
   * The listener is held weakly so this object does not keep it alive; once it is collected,
   * merges are no longer delivered.
   */
  private WeakReference<TimelineDataSourceListener> listener;

  private BlockStream remoteBlockStream;
  private BlockStream pinnedBlockStream;

  public TimelineDataSource(BlockDataSource remoteBlockDataSource, BlockDataSource pinnedBlockDataSource) {
    this.remoteBlockDataSource = remoteBlockDataSource;
    this.pinnedBlockDataSource = pinnedBlockDataSource;

    // Both streams start as new BlockStream objects so mergeStreams has a stream to read for a
    // source that has not reported yet.
    remoteBlockStream = new BlockStream();
    pinnedBlockStream = new BlockStream();
  }

  public void startDataSources() {
    startDataSource(pinnedBlockDataSource);
    startDataSource(remoteBlockDataSource);
  }

  public void stopDataSources() {
    stopDataSource(pinnedBlockDataSource);
    stopDataSource(remoteBlockDataSource);
  }

  public void destroyDataSources() {
    destroyDataSource(pinnedBlockDataSource);
    destroyDataSource(remoteBlockDataSource);
  }

  private void mergeStreams(BlockStream localPinnedBlockStream, BlockStream localRemoteBlockStream, BlockChange[] pinnedBlockChanges, BlockChange[] remoteBlockChanges) {
    // Locking on this instance means reports from the two sources build and deliver one merged
    // list at a time.
    synchronized (this) {
      ArrayList<Block> mergedBlocks = new ArrayList<>();
      mergedBlocks.addAll(localPinnedBlockStream.getBlocks());
      mergedBlocks.addAll(localRemoteBlockStream.getBlocks());

      // Remote changes are shifted past the pinned blocks
      ArrayList<BlockChange> mergedBlockChanges = new ArrayList<>();
      // onChanged passes only one non-null change array per call. Pinned changes are passed
      // through unchanged because pinned blocks start at index 0.
      if (pinnedBlockChanges != null) {
        Collections.addAll(mergedBlockChanges, pinnedBlockChanges);
      } else if (remoteBlockChanges != null) {
        for (BlockChange blockChange : remoteBlockChanges) {
          // With 3 pinned blocks, each remote change gets setOffset(3). The change objects passed
          // in are modified in place.
          blockChange.setOffset(localPinnedBlockStream.size());

          mergedBlockChanges.add(blockChange);
        }
      }

      if (listener != null && listener.get() != null) {
        listener.get().onTimelineDataSourceChanged(mergedBlocks, mergedBlockChanges);
      }
    }
  }

  private void startDataSource(BlockDataSource blockDataSource) {
    if (blockDataSource != null) {
      blockDataSource.startDataSource();
      // The source is started before this object registers as its listener.
      blockDataSource.setListener(this);
    }
  }

  public void stopDataSource(BlockDataSource blockDataSource) {
    if (blockDataSource != null) {
      blockDataSource.stopDataSource();
    }
  }

  public void destroyDataSource(BlockDataSource blockDataSource) {
    if (blockDataSource != null) {
      blockDataSource.destroyDataSource();
    }
  }

  public void setListener(TimelineDataSourceListener listener) {
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WeakReference<>(listener);
    }
  }

  @Override
  public void onChanged(BlockDataSource dataSource, BlockStream blockStream, BlockChange... blockChanges) {
    // Sources are matched by identity, and a report from any other source is ignored.
    if (dataSource == pinnedBlockDataSource) {
      pinnedBlockStream = blockStream;

      mergeStreams(pinnedBlockStream, remoteBlockStream, blockChanges, null);
    } else if (dataSource == remoteBlockDataSource) {
      remoteBlockStream = blockStream;

      mergeStreams(pinnedBlockStream, remoteBlockStream, null, blockChanges);
    }
  }

  public interface TimelineDataSourceListener {
    void onTimelineDataSourceChanged(ArrayList<Block> blocks, ArrayList<BlockChange> blockChanges);
  }
}
