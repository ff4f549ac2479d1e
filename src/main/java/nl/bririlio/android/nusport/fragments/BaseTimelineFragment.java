/*
 * Shared base for Firebase-backed timeline screens. The constructor registers the AppNexus banner
 * and slideshow block types, each with its view holder, layout, model and Firebase parser, so
 * subclasses only supply the Firebase path and title. It forwards onStart, onResume and onStop to
 * the matching command-handler hooks after the parent call, and it refreshes the list on resume.
 * The layout and RecyclerView id are fixed, and no pinned block source is supplied.
 */
package nl.bririlio.android.nusport.fragments;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTimelineSlideshowViewHolder;
import nl.bririlio.android.livetimeline.data.BlockDataSource;
import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSlideshowParser;
import nl.bririlio.android.livetimeline.fragments.FirebaseCommandTimelineFragment;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.BlockSlideshow;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.data.parsers.FirebaseAppNexusParser;
import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;
import nl.bririlio.android.nusport.features.timeline.viewholders.RowTimelineBlockBannerAppNexusViewHolder;

/**
 * Base Timeline Fragment that registers the shared BlockTypes and forwards the
 * lifecycle calls to the command handler.
 */
public abstract class BaseTimelineFragment extends FirebaseCommandTimelineFragment
{
    /**
     * Field initialisers run before the constructor body, so the manager exists when the
     * registrations below run.
     */
    private final BlockTypeManager blockTypeManager = BlockTypeManager.createDefaultBlockTypeManager();

    public BaseTimelineFragment()
    {
        //Register shared BlockTypes
        blockTypeManager.registerBlockType(new BlockType(RowTimelineBlockBannerAppNexusViewHolder.class, R.layout.timeline_row_block_banner_appnexus, "banner-appnexus", BlockBannerAppNexus.class));
        // The "banner-appnexus" key registered above is the same placement value that
        // BannerFactory maps to its AppNexus display.
        blockTypeManager.registerParser(new FirebaseAppNexusParser());

        // Slideshow blocks use the library's own holder, model and parser.
        blockTypeManager.registerBlockType(new BlockType(RowTimelineBlockTimelineSlideshowViewHolder.class, R.layout.timeline_row_block_timeline_slideshow, "slideshow", BlockSlideshow.class));
        blockTypeManager.registerParser(new FirebaseSlideshowParser());
    }

    @Override
    public BlockTypeManager getBlockTypeManager()
    {
        return blockTypeManager;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        onStartCommandHandler();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebinds every row on resume before the command handler resumes, which requires the
        // RecyclerView to already have an adapter.
        getRecyclerView().getAdapter().notifyDataSetChanged();

        onResumeCommandHandler();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        onStopCommandHandler();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_timeline;
    }

    @Override
    public int getRecyclerId()
    {
        return R.id.fragment_timeline_recyclerview;
    }

    @Override
    public BlockDataSource getPinnedBlockDataSource()
    {
        // Returning null supplies no pinned block data source.
        return null;
    }
}
