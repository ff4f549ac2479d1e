/*
 * Writes children into the Firebase database at a local URL and wraps BlockDataSourceFirebase,
 * behind a pinned data source, in a TimelineDataSource. A recorder collects every change batch the
 * timeline reports. The first test follows one child list through an add, an update, a priority
 * move and a delete. The second runs two shards side by side, writes while both are stopped, and
 * checks that nothing arrives until they start again. Every write is followed by idle so its
 * events are delivered before the next step.
 */
package nl.bririlio.android.livetimeline.data;

import static nl.bririlio.android.nusport.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockText;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data source BlockDataSourceFirebase builds, merged behind pinned blocks as the timeline
 * fragment does: added, changed, moved and removed children arrive as changes whose indices
 * count the pinned blocks first.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockDataSourceFirebaseTest {

    /**
     * Base path on the local database; each test writes its own children under it.
     */
    private static final String URL = "http://127.0.0.1:8765/test/datasource";

    @Test
    public void reportsChildChangesShiftedByPinnedBlocks() {
        // Makes sure the Application from the manifest exists before FirebaseDatabase.getInstance
        // is used.
        RuntimeEnvironment.getApplication();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Map<String, Object> children = new HashMap<>();
        children.put("a", child(1, "Eerste"));
        children.put("b", child(2, "Tweede"));
        // Child a has priority 1 and b priority 2, so a comes first: indices 2 and 3 after the two
        // pinned blocks.
        database.getReferenceFromUrl(URL).setValue(children);
        idle();

        // The block type manager comes from a new FrontpageFragment that is never attached, so
        // children parse as the front page would parse them.
        TimelineDataSource timeline = new TimelineDataSource(
                BlockDataSourceFirebase.newDataSource(URL, null, 0, new FrontpageFragment().getBlockTypeManager()),
                new PinnedDataSource("pin-1", "pin-2"));
        Recorder recorder = new Recorder();
        // Set before the start, so the first batch, with the initial adds, is recorded too.
        timeline.setListener(recorder);
        timeline.startDataSources();
        idle();

        // Only b's text changes, so b stays at index 3 (2 pinned + 1) and is reported as Changed 3
        // b.
        database.getReferenceFromUrl(URL + "/b").setValue(child(2, "Tweede, bijgewerkt"));
        idle();
        // Raising a's priority from 1 to 3 puts it after b (priority 2), so a moves from index 2
        // to 3.
        database.getReferenceFromUrl(URL + "/a").setValue(child(3, "Eerste"));
        idle();
        // After the move b sits at index 2, so deleting it is reported as Removed 2 b.
        database.getReferenceFromUrl(URL + "/b").setValue(null);
        idle();

        assertEquals(Arrays.asList(
                "Added 0 pin-1", "Added 1 pin-2",
                "Added 2 a", "Added 3 b",
                "Changed 3 b",
                "Moved 2>3 a",
                "Removed 2 b"), recorder.changes);
        // keys holds only the last batch's list: two pinned blocks and a, the single remaining
        // child.
        assertEquals(Arrays.asList("pin-1", "pin-2", "a"), recorder.keys);
        timeline.destroyDataSources();
    }

    @Test
    public void eachShardGoesOfflineWhenItsTimelineStopsAndOnlineWhenItStartsAgain() {
        RuntimeEnvironment.getApplication();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String[] shards = {"shard-a", "shard-b"};
        List<TimelineDataSource> timelines = new ArrayList<>();
        List<Recorder> recorders = new ArrayList<>();
        for (String shard : shards) {
            // Each shard gets child a before its timeline is built, so a comes in with the first
            // load.
            database.getReferenceFromUrl(URL + "/" + shard + "/a").setValue(child(1, "Eerste"));
            // The shard name is passed as the second argument; the empty PinnedDataSource makes
            // indices start at 0.
            TimelineDataSource timeline = new TimelineDataSource(
                    BlockDataSourceFirebase.newDataSource(URL + "/" + shard, shard, 0, new FrontpageFragment().getBlockTypeManager()),
                    new PinnedDataSource());
            Recorder recorder = new Recorder();
            timeline.setListener(recorder);
            timelines.add(timeline);
            recorders.add(recorder);
        }
        for (TimelineDataSource timeline : timelines) {
            timeline.startDataSources();
        }
        idle();
        for (TimelineDataSource timeline : timelines) {
            // Both shards stop before the delay runs out, so each one's own offline step is
            // covered, not just the last shard's.
            timeline.stopDataSources();
        }
        // Past the delay after which a stopped shard goes offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        for (String shard : shards) {
            // Written while both shards are offline, so neither recorder may see b yet.
            database.getReferenceFromUrl(URL + "/" + shard + "/b").setValue(child(2, "Tweede"));
        }
        idle();
        for (Recorder recorder : recorders) {
            assertEquals(Arrays.asList("Added 0 a"), recorder.changes);
        }

        // Starting again brings the shards back online, and b arrives as Added 1 b after a.
        for (TimelineDataSource timeline : timelines) {
            timeline.startDataSources();
        }
        idle();
        for (int i = 0; i < shards.length; i++) {
            // The shard name is the failure message, so a failure names the shard that missed b.
            assertEquals(shards[i], Arrays.asList("Added 0 a", "Added 1 b"), recorders.get(i).changes);
            timelines.get(i).stopDataSources();
            // Stop comes before destroy, the order the timeline uses.
            timelines.get(i).destroyDataSources();
        }
    }

    /**
     * Builds a minimal text child; ".priority" is the Firebase key that orders children, which is
     * how the first test moves a.
     */
    private static Map<String, Object> child(int priority, String text) {
        Map<String, Object> context = new HashMap<>();
        context.put("text", text);
        Map<String, Object> child = new HashMap<>();
        child.put(".priority", priority);
        child.put("type", "text");
        child.put("created_at", "2024-05-12T18:00:00+0200");
        child.put("context", context);
        return child;
    }

    /**
     * Pinned blocks that arrive, like remote ones, from the main looper after the start.
     */
    private static class PinnedDataSource extends BlockDataSource {
        private final String[] keys;

        PinnedDataSource(String... keys) {
            this.keys = keys;
        }

        @Override
        public void startDataSource() {
            // Posting to the main looper makes the pinned blocks arrive only after an idle, like
            // the remote ones, rather than during startDataSource.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String previousKey = null;
                    for (String key : keys) {
                        BlockText block = new BlockText();
                        block.setKey(key);
                        block.setPinned(true);
                        // Each block is added after the previous key, with null for the first, so
                        // pinned blocks keep the order given.
                        getBlockStream().addBlock(block, previousKey);
                        previousKey = key;
                    }
                }
            });
        }

        /**
         * Nothing runs in the background, so stop and destroy have nothing to undo.
         */
        @Override
        public void stopDataSource() {
        }

        @Override
        public void destroyDataSource() {
        }
    }

    /**
     * Writes each change down as the adapter reads it: event, index (old>new for moves), key.
     */
    private static class Recorder implements TimelineDataSource.TimelineDataSourceListener {
        /**
         * Grows across batches, so it reads as the full history of changes in order.
         */
        final List<String> changes = new ArrayList<>();
        /**
         * Replaced on each batch, so it always holds the latest block list.
         */
        List<String> keys = new ArrayList<>();

        @Override
        public void onTimelineDataSourceChanged(ArrayList<Block> blocks, ArrayList<BlockChange> blockChanges) {
            for (BlockChange change : blockChanges) {
                // A move shows old and new index, for example "Moved 2>3 a"; other events show
                // only the new index.
                String index = change.getEventType() == BlockChange.EventType.Moved
                        ? change.getOldIndex() + ">" + change.getNewIndex()
                        : String.valueOf(change.getNewIndex());
                changes.add(change.getEventType() + " " + index + " " + change.getBlock().getKey());
            }
            keys = new ArrayList<>();
            for (Block block : blocks) {
                keys.add(block.getKey());
            }
        }
    }
}
