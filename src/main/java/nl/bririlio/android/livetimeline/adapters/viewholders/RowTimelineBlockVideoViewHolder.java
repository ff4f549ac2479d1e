/*
 * Timeline row holder for video blocks that turns a tap into a playback command on the global
 * EventBus. The constructor injects analyticsManager, and setDataBinding registers the holder as
 * click handler on either of two video layouts. onClickVideo then picks a command by the video's
 * type id after logging the click.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.JWCommand;
import nl.bririlio.android.livetimeline.commands.VideoEmbedCommand;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand;
import nl.bririlio.android.livetimeline.commands.VideoYouTubeCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockVideoBinding;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockVideoV2Binding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockVideoViewHolder extends RowTimelineBlockBaseViewHolder {

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public RowTimelineBlockVideoViewHolder(View itemView) {
        super(itemView);

        // Injection must happen here, before any binding can call onClickVideo, because each
        // handled case calls analyticsManager.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);

        // Only these two binding classes get the handler; any other binding gets no handler set,
        // so its taps never reach onClickVideo.
        if (binding instanceof TimelineRowBlockVideoBinding) {
            ((TimelineRowBlockVideoBinding) binding).setHandler(this);
        } else if (binding instanceof TimelineRowBlockVideoV2Binding) {
            ((TimelineRowBlockVideoV2Binding) binding).setHandler(this);
        }
    }

    public void onClickVideo(BlockVideo block) {
        // A null block or a null video is ignored silently, with no tracking and no event.
        if (block != null && block.getVideo() != null) {
            // Ids 3 to 6 each track the click and post one command; any other id does nothing, not
            // even tracking. Only case 5 passes the whole block; the others pass one video field
            // plus the block's protected flag.
            switch (block.getVideo().getTypeId()) {
                case 3:
                    // youtube
                    analyticsManager.trackTimelineClick(block);
                    EventBus.getDefault().post(new VideoYouTubeCommand(block.getVideo().getMediaId(), block.isProtected()));
                    break;
                case 4:
                    // video url
                    analyticsManager.trackTimelineClick(block);
                    EventBus.getDefault().post(new VideoSourceCommand(block.getVideo().getVideoUrl(), block.isProtected()));
                    break;
                case 5:
                    // JW Player
                    analyticsManager.trackTimelineClick(block);
                    EventBus.getDefault().post(new JWCommand(block));
                    break;
                case 6:
                    // embed
                    analyticsManager.trackTimelineClick(block);
                    EventBus.getDefault().post(new VideoEmbedCommand(block.getVideo().getEmbedCode(), block.isProtected()));
                    break;
            }
        }
    }

}
