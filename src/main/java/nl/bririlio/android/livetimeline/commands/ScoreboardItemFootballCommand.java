/*
 * Command for one football scoreboard row: the constructor hands the row's protected flag to the
 * base command, keeps the row, and fills both manager fields through the timeline component. run
 * reports the click to analytics and then opens the match view by the row's match id. Injection
 * runs inside the constructor, so InjectHelper must already hold the component when a command is
 * built.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

/**
 * Tracks the click on a football match of the scoreboard block and opens that match.
 */
public class ScoreboardItemFootballCommand extends AbstractCommand {

    final private ScoreboardItemFootball item;
    @Inject
    AnalyticsManagerInterface analyticsManager;
    @Inject
    IntentManagerInterface intentManager;

    public ScoreboardItemFootballCommand(ScoreboardItemFootball item) {
        // The row is dereferenced first, so it must not be null.
        super(item.isProtected());
        this.item = item;

        // getTimelineInjectComponent returns null until the component is set, and in that case
        // this call throws.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        // Tracking comes before navigation, so the click is already recorded if opening the view
        // throws.
        analyticsManager.trackScoreboardWidgetMatchClick(item);
        intentManager.openFootballMatchView(activity, item.getMatchId());
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public String getOriginator() {
        // A fixed name for this command kind, distinct from the value the two video commands
        // share.
        return "open-football-match";
    }
}
