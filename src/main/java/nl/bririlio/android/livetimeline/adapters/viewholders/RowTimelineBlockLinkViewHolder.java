/*
 * This row holder works with two link binding layouts and is the click handler of whichever one it
 * is given. A tap tracks the click through the injected analytics manager and then posts a
 * LinkCommand on the default EventBus. Unlike the image holder, it does not check whether the link
 * is valid.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockLinkBinding;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockLinkV2Binding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockLink;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockLinkViewHolder extends RowTimelineBlockBaseViewHolder {

    // region PROPERTIES
    @Inject
    AnalyticsManagerInterface analyticsManager;

    // endregion

    public RowTimelineBlockLinkViewHolder(View itemView) {
        super(itemView);
        // Injection runs in the constructor, so analyticsManager is set before setDataBinding
        // makes this holder reachable from a click.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);

        // A binding of neither class is kept by the base class but gets no handler, so its taps
        // reach nothing here.
        if (binding instanceof TimelineRowBlockLinkBinding) {
            ((TimelineRowBlockLinkBinding) binding).setHandler(this);
        } else if (binding instanceof TimelineRowBlockLinkV2Binding) {
            ((TimelineRowBlockLinkV2Binding) binding).setHandler(this);
        }
    }

    /**
     * When clicking on this button the click is tracked and the link of the block is opened.
     * @param block the data
     */
    public void onClickLink(BlockLink block) {
        analyticsManager.trackTimelineClick(block);

        EventBus.getDefault().post(new LinkCommand(block));
    }
}
