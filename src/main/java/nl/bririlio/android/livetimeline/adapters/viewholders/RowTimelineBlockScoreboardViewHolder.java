/*
 * Binds a scoreboard block to a row that holds a vertical nested RecyclerView, and turns button
 * taps into an event bus command. Injection supplies the analytics manager and a
 * scoreboard-qualified BlockTypeManager, which is handed to the nested adapter at construction.
 * Each setData replaces the adapter's items with the block's scoreboard items. onClickScoreboard
 * tracks the tap and posts a ScoreboardCommand carrying the flag from the layout.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.commands.ScoreboardCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockScoreboardBinding;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockScoreboard;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockScoreboardViewHolder extends RowTimelineBlockBaseViewHolder {

    private final TimelineReyclerAdapter adapter;

    private BlockTypeManager blockTypeManager;

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public RowTimelineBlockScoreboardViewHolder(final View parent) {
        super(parent);
        // Must run before the adapter is built: the injector calls setBlockTypeManager, and that
        // field is read a few lines below.
        InjectHelper.getTimelineInjectComponent().inject(this);

        RecyclerView mRecyclerView = (RecyclerView) parent.findViewById(R.id.row_timeline_block_scoreboard_recyclerview);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter receives the manager's value as it stands now; a later call to
        // setBlockTypeManager does not reach this adapter.
        adapter = new TimelineReyclerAdapter(blockTypeManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Injected through this method with the "scoreboard" qualifier.
     */
    @Inject
    public void setBlockTypeManager(
            @Named("scoreboard") BlockTypeManager blockTypeManager) {

        this.blockTypeManager = blockTypeManager;
    }

    @Override
    public void setData(final Block block) {
        super.setData(block);

        // Pass data to recyclerview adapter.
        if (block instanceof BlockScoreboard) {
            BlockScoreboard blockScoreboard = (BlockScoreboard) block;
            // Cleared first so a reused row shows only the new block's items.
            adapter.clearList();
            adapter.setBlocks(blockScoreboard.getScoreboardItems());
        }

    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        super.setDataBinding(dataBinding);

        if (dataBinding instanceof TimelineRowBlockScoreboardBinding) {
            ((TimelineRowBlockScoreboardBinding) dataBinding).setHandler(this);
        }
    }

    /**
     * Tracks the tap, then posts the command on the default EventBus with the layout's flag.
     */
    public void onClickScoreboard(View view, boolean scoreBoardActive) {
        analyticsManager.trackScoreboardWidgetButton();
        EventBus.getDefault().post(new ScoreboardCommand(scoreBoardActive));

    }
}
