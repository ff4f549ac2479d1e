/*
 * This row holder is registered as its binding's click handler. On a click it tracks the click
 * through the analytics manager. It then posts a PlayStoreCommand with the package name from the
 * fallback manager and the block's protected flag. Both managers are injected inside the
 * constructor, so they are set before newInstance attaches the binding.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.PlayStoreCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockFallbackBinding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.FallbackManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockFallback;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockFallbackViewHolder extends RowTimelineBlockBaseViewHolder {

    // region PROPERTIES
    @Inject
    AnalyticsManagerInterface analyticsManager;

    @Inject
    FallbackManagerInterface fallbackManager;

    // endregion

    public RowTimelineBlockFallbackViewHolder(View itemView) {
        super(itemView);
        // An exception thrown here reaches newInstance wrapped by reflection, and newInstance then
        // returns a null holder.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);

        if (binding instanceof TimelineRowBlockFallbackBinding) {
            ((TimelineRowBlockFallbackBinding) binding).setHandler(this);
        }
    }

    public void onClickFallback(View view, BlockFallback block) {
        // The click is tracked before the command is posted. The view is used only for its
        // Context, which the package-name lookup takes.
        analyticsManager.trackTimelineClick(block);

        EventBus.getDefault().post(new PlayStoreCommand(
                fallbackManager.getAppPackageName(view.getContext()),
                block.isProtected()
        ));
    }
}
