/*
 * This row holder has two tap targets. onClickInstagram tracks the click and posts a LinkCommand.
 * onClickInstagramMedia posts a VideoSourceCommand with the video URL and the block's protected
 * flag when the block has a video. When there is no video it calls onClickInstagram instead. The
 * analytics manager is injected in the constructor, before newInstance attaches the binding.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockInstagramBinding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockInstagramViewHolder extends RowTimelineBlockBaseViewHolder {

    // region PROPERTIES
    @Inject
    AnalyticsManagerInterface analyticsManager;

    // endregion

    public RowTimelineBlockInstagramViewHolder(View itemView) {
        super(itemView);
        // An exception thrown by injection makes newInstance return a null holder.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);
        if (binding instanceof TimelineRowBlockInstagramBinding) {
            ((TimelineRowBlockInstagramBinding) binding).setHandler(this);
        }
    }

    public void onClickInstagram(BlockInstagram instagramBlock) {
        // A null block is ignored, so a binding that hands over a null block cannot crash the
        // click.
        if (instagramBlock == null) return;

        analyticsManager.trackTimelineClick(instagramBlock);

        EventBus.getDefault().post(new LinkCommand(instagramBlock));
    }

    public void onClickInstagramMedia(BlockInstagram instagramBlock) {
        if (instagramBlock == null) return;

        Video video = instagramBlock.getVideo();

        // The click is tracked once in each branch: here for a video, or inside onClickInstagram
        // otherwise. A media tap is therefore counted only once.
        if (video != null) {
            analyticsManager.trackTimelineClick(instagramBlock);

            EventBus.getDefault().post(new VideoSourceCommand(video.getVideoUrl(), instagramBlock.isProtected()));
        } else {
            onClickInstagram(instagramBlock);
        }
    }
}
