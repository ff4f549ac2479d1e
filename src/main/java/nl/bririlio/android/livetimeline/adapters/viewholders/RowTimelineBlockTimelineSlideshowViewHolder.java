/*
 * Binds a slideshow block to a row that holds a horizontal nested RecyclerView. Injection supplies
 * the analytics manager and a BlockTypeManager qualified for slideshows, and the constructor
 * passes that manager to the nested adapter. Each setData replaces the adapter's slides and
 * rebuilds the item decorations, adding one per slide. The holder keeps its own list of the
 * decorations it added so that the next bind can remove exactly those.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockSlideshow;
import nl.bririlio.android.livetimeline.views.decorators.TimelineSlideshowDecorator;

public class RowTimelineBlockTimelineSlideshowViewHolder extends RowTimelineBlockBaseViewHolder {

    private final TimelineReyclerAdapter adapter;
    private final RecyclerView recyclerView;
    /**
     * Decorations this holder added to the RecyclerView; it is emptied and refilled on every
     * slideshow bind.
     */
    private final List<RecyclerView.ItemDecoration> slideshowDecorations = new ArrayList<>();

    private BlockTypeManager blockTypeManager;

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public RowTimelineBlockTimelineSlideshowViewHolder(final View parent) {
        super(parent);
        // Runs before the adapter is created because the injector sets blockTypeManager through
        // setBlockTypeManager.
        InjectHelper.getTimelineInjectComponent().inject(this);

        recyclerView = (RecyclerView) parent.findViewById(R.id.slideshow_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Uses the manager already injected above.
        adapter = new TimelineReyclerAdapter(blockTypeManager);
        recyclerView.setAdapter(adapter);

    }

    @Inject
    public void setBlockTypeManager(@Named("slideshow_block_type_manager") BlockTypeManager blockTypeManager) {
        this.blockTypeManager = blockTypeManager;
    }

    @Override
    public void setData(final Block block) {
        super.setData(block);

        // Pass data to recyclerview adapter.
        if (block instanceof BlockSlideshow) {
            BlockSlideshow blockSlideshow = (BlockSlideshow) block;
            adapter.clearList();
            adapter.setBlocks(blockSlideshow.getTimelineSlides());

            // add slideshow decorators
            for (RecyclerView.ItemDecoration decoration : slideshowDecorations) {
                recyclerView.removeItemDecoration(decoration);
            }
            slideshowDecorations.clear();
            // One decoration per slide, inserted at position i in the RecyclerView's decoration
            // list, so 3 slides give decorations at indices 0, 1 and 2.
            for (int i = 0; i < blockSlideshow.getTimelineSlides().size(); i++) {
                TimelineSlideshowDecorator decorator = new TimelineSlideshowDecorator();
                slideshowDecorations.add(decorator);
                recyclerView.addItemDecoration(decorator, i);
            }
        }
    }

}
