/*
 * The tests drive TimelineReyclerAdapter by hand, with no RecyclerView. setUp loads the front page
 * blocks once, using FrontpageFragment's block type manager, and row creates and binds a view
 * holder for a position. The first test checks each block's holder class and binding root. The
 * second rebinds one date block to today, and the third taps a fallback row while an EventBus
 * subscriber records what is posted.
 */
package nl.bririlio.android.livetimeline.adapters;

import static nl.bririlio.android.nusport.Screens.idle;
import static nl.bririlio.android.nusport.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.commands.AbstractCommand;
import nl.bririlio.android.livetimeline.commands.PlayStoreCommand;
import nl.bririlio.android.livetimeline.data.BlockDataSource;
import nl.bririlio.android.livetimeline.data.BlockDataSourceFirebase;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.nusport.fragments.FrontpageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

/**
 * The front page's blocks become rows through the timeline adapter: each layout inflated through
 * DataBindingUtil and the app's binding mapper, themed as the timeline fragment themes it, and
 * bound to its block (the rows are not shown, so the tests run the pending bindings a frame would
 * run). A tapped row posts its command.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineRowsTest {

    private static final String FRONTPAGE_URL = "http://127.0.0.1:8765/live/frontpage";

    private BlockTypeManager blockTypeManager;
    private TimelineReyclerAdapter adapter;
    private LinearLayout parent;
    private List<Block> blocks;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The timeline fragment inflates its rows in the activity's theme with Core_Timeline on top.
        Context context = new ContextThemeWrapper(new ContextThemeWrapper(app, R.style.AppTheme), R.style.Core_Timeline);

        // The manager is taken from the front page fragment, so blocks map to the view holders
        // that fragment registers; load needs it, so it is set first.
        blockTypeManager = new FrontpageFragment().getBlockTypeManager();
        blocks = load(FRONTPAGE_URL);

        // Rows are inflated against this parent, so they pick up the themed context built above.
        parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        adapter = new TimelineReyclerAdapter(blockTypeManager);
    }

    @Test
    public void everyFrontPageBlockBecomesTheRowOfItsType() {
        // A copy is passed, so nothing the adapter does to its list shifts the positions this loop
        // compares against.
        adapter.setBlocks(new ArrayList<>(blocks));

        for (int position = 0; position < blocks.size(); position++) {
            Block block = blocks.get(position);
            RowTimelineBlockBaseViewHolder holder = row(position);

            // The block key is the assertion message, so a failure names the block whose row is
            // wrong; assertSame demands the exact class, not a subclass.
            assertSame(block.getKey(), block.getBlockType().getViewHolderClass(), holder.getClass());
            // The item view must be the binding's root, which holds only when the row was inflated
            // through data binding.
            assertSame(block.getKey(), holder.itemView, holder.getDataBinding().getRoot());
        }
    }

    @Test
    public void dateSeparatorShowsTheDayOfTheBlock() {
        Block date = find("block-0200-date");
        // Today by the clock the framework sees.
        date.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(ShadowSystem.currentTimeMillis())));

        assertNotNull(shownText(bind(date).itemView, "Vandaag"));
    }

    @Test
    public void tappedFallbackRowPostsTheStoreCommand() {
        CommandRecorder recorder = new CommandRecorder();
        EventBus.getDefault().register(recorder);
        try {
            bind(find("block-2400-unknown")).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(recorder);
        }

        assertEquals(1, recorder.commands.size());
        assertTrue(recorder.commands.get(0) instanceof PlayStoreCommand);
    }

    private RowTimelineBlockBaseViewHolder bind(Block block) {
        // Clearing first leaves the given block alone at position 0, the only position row is
        // asked for.
        adapter.clearList();
        ArrayList<Block> one = new ArrayList<>();
        one.add(block);
        adapter.setBlocks(one);
        return row(0);
    }

    private RowTimelineBlockBaseViewHolder row(int position) {
        // The view type comes from the adapter for this position, so each block gets the holder
        // its type registers.
        RowTimelineBlockBaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        assertNotNull(holder);
        adapter.onBindViewHolder(holder, position);
        holder.getDataBinding().executePendingBindings();
        return holder;
    }

    private Block find(String key) {
        for (Block block : blocks) {
            if (key.equals(block.getKey())) {
                return block;
            }
        }
        throw new AssertionError("no block " + key);
    }

    /**
     * The blocks the front page's data source holds for the url, in timeline order.
     */
    private List<Block> load(String url) {
        BlockDataSource dataSource = BlockDataSourceFirebase.newDataSource(url, null, 0, blockTypeManager);
        dataSource.startDataSource();
        // idle lets the data source's pending work finish before its blocks are read; they are
        // copied before destroyDataSource, so the list outlives the source.
        idle();
        List<Block> loaded = new ArrayList<>(dataSource.getBlockStream().getBlocks());
        dataSource.destroyDataSource();
        return loaded;
    }

    /**
     * Receives the commands rows post, as the timeline fragment does.
     */
    public static class CommandRecorder {
        final List<AbstractCommand> commands = new ArrayList<>();

        @Subscribe
        public void onCommand(AbstractCommand command) {
            commands.add(command);
        }
    }
}
