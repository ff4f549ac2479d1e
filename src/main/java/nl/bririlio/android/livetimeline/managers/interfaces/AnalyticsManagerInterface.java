/*
 * Declares the analytics hooks the timeline UI reports to: clicks on blocks, slideshow slides,
 * sub-timeline headers and scoreboard matches, plus news opens and poll votes.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

public interface AnalyticsManagerInterface {

    void trackTimelineClick(Block block);

    void trackTimelineSlideshowSlideClick(SectionImageSlide slide);

    void trackSubTimelineHeaderClick(String timelineName);

    void trackNewsArticleOpen(String url);

    void trackNewsSectionOpen(String url);

    /**
     * The only hook that takes no argument, so it records the button press alone.
     */
    void trackScoreboardWidgetButton();

    void trackScoreboardWidgetMatchClick(ScoreboardItemFootball match);

    void trackPollVote(String pollId);
}
