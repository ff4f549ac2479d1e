/*
 * This row holder attaches itself as the click handler of the default scoreboard widget binding. A
 * tapped match is posted on the default EventBus as a LinkCommand built from that scoreboard item.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.databinding.TimelineRowScoreboardWidgetDefaultBinding;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;

import org.greenrobot.eventbus.EventBus;

public class RowScoreboardWidgetDefaultViewHolder extends RowTimelineBlockBaseViewHolder {


    public RowScoreboardWidgetDefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);
        // Only this binding class gets the handler. Any other binding is still stored by the base
        // class but has no click handling.
        if (binding instanceof TimelineRowScoreboardWidgetDefaultBinding) {
            ((TimelineRowScoreboardWidgetDefaultBinding) binding).setHandler(this);
        }
    }

    public void onClickMatch(ScoreboardItemDefault scoreboardItem) {
        EventBus.getDefault().post(new LinkCommand(scoreboardItem));
    }
}
