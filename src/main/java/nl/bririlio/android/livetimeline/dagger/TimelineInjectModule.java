package nl.bririlio.android.livetimeline.dagger;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetDefaultViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetFootballViewHolder;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineSlideshowSectionImageViewHolder;
import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseBaseBlockParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseImageParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseLinkParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseScoreboardItemParser;
import nl.bririlio.android.livetimeline.data.parsers.FirebaseSectionParser;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

/**
 * Base of the hosting app's module: builds the block type managers of the nested lists (the
 * scoreboard widget rows and the slideshow slides), which the app binds under their names. These
 * managers hold only their own item types and parsers; they must not be built with
 * createDefaultBlockTypeManager, whose scoreboard parser injects the scoreboard manager itself.
 */
public class TimelineInjectModule {

    public static final String SCOREBOARD_ITEM_TYPE_DEFAULT = "default";
    public static final String SCOREBOARD_ITEM_TYPE_FOOTBALL = "football";
    public static final String SLIDESHOW_SLIDE_TYPE_SECTION_IMAGE = "section-image";

    /**
     * A new manager for the rows of a scoreboard block's "items".
     */
    protected BlockTypeManager scoreboardBlockTypeManagerImpl() {
        BlockTypeManager manager = new BlockTypeManager();

        manager.registerBlockType(new BlockType(RowScoreboardWidgetDefaultViewHolder.class, R.layout.timeline_row_scoreboard_widget_default, SCOREBOARD_ITEM_TYPE_DEFAULT, ScoreboardItemDefault.class));
        manager.registerBlockType(new BlockType(RowScoreboardWidgetFootballViewHolder.class, R.layout.timeline_row_scoreboard_widget_football, SCOREBOARD_ITEM_TYPE_FOOTBALL, ScoreboardItemFootball.class));

        manager.registerParser(new FirebaseBaseBlockParser());
        manager.registerParser(new FirebaseLinkParser());
        manager.registerParser(new FirebaseScoreboardItemParser());

        return manager;
    }

    /**
     * A new manager for the slides of a slideshow block's "slides".
     */
    protected BlockTypeManager timelineSlideshowBlockTypeManagerImpl() {
        BlockTypeManager manager = new BlockTypeManager();

        manager.registerBlockType(new BlockType(RowTimelineSlideshowSectionImageViewHolder.class, R.layout.timeline_row_slideshow_section_image, SLIDESHOW_SLIDE_TYPE_SECTION_IMAGE, SectionImageSlide.class));

        manager.registerParser(new FirebaseBaseBlockParser());
        manager.registerParser(new FirebaseSectionParser());
        manager.registerParser(new FirebaseImageParser());

        return manager;
    }
}
