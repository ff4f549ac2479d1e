/*
 * This row holder acts as the click handler of the football scoreboard widget binding. It turns a
 * tapped match into a ScoreboardItemFootballCommand on the default EventBus.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import nl.bririlio.android.livetimeline.commands.ScoreboardItemFootballCommand;
import nl.bririlio.android.livetimeline.databinding.TimelineRowScoreboardWidgetFootballBinding;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

import org.greenrobot.eventbus.EventBus;

public class RowScoreboardWidgetFootballViewHolder extends RowTimelineBlockBaseViewHolder {

    public RowScoreboardWidgetFootballViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);
        // The instanceof check stops a holder built with another layout from failing on the cast.
        // Such a binding gets no handler.
        if (binding instanceof TimelineRowScoreboardWidgetFootballBinding) {
            ((TimelineRowScoreboardWidgetFootballBinding) binding).setHandler(this);
        }
    }

    /**
     * When clicking on a match for football
     * @param item the data for the item which is clicked
     */
    public void onClickFootballMatch(ScoreboardItemFootball item) {
        // The row does no navigation itself. A subscriber on the default bus has to act on the
        // command.
        EventBus.getDefault().post(new ScoreboardItemFootballCommand(item));
    }

}
