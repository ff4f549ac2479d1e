/*
 * Handles taps on tweet rows by tracking them and posting a command on the default EventBus.
 * Either of two tweet binding types gets this holder as its handler. A tap on the tweet posts a
 * LinkCommand. A tap on its media posts a VideoSourceCommand when the first media item is a video,
 * and otherwise is handled as a tap on the tweet.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.commands.VideoSourceCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTweetBinding;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockTweetV2Binding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.BlockTweet;
import nl.bririlio.android.livetimeline.models.blocks.components.SocialVideoMedia;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockTweetViewHolder extends RowTimelineBlockBaseViewHolder {

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public RowTimelineBlockTweetViewHolder(final View parent) {
        super(parent);
        // Sets analyticsManager, which both click handlers use.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        super.setDataBinding(dataBinding);
        // Both tweet layouts, the older one and the V2 one, use this holder as their click
        // handler; other binding types get no handler.
        if (dataBinding instanceof TimelineRowBlockTweetBinding) {
            ((TimelineRowBlockTweetBinding) dataBinding).setHandler(this);
        } else if (dataBinding instanceof TimelineRowBlockTweetV2Binding) {
            ((TimelineRowBlockTweetV2Binding) dataBinding).setHandler(this);
        }
    }

    public void onClickTweet(final BlockTweet blockTweet) {

        // Protect against crashes.
        if (blockTweet == null) {
            return;
        }

        analyticsManager.trackTimelineClick(blockTweet);
        EventBus.getDefault().post(new LinkCommand(blockTweet));
    }


    /**
     * Called when the user clicks the media of a Tweet.
     *
     * @param blockTweet BlockTweet that contains the links.
     */
    public void onClickTweetMedia(final BlockTweet blockTweet) {
        if (blockTweet == null) {
            return;
        }

        // The first media item is read only after hasMedia() is true. A video posts its URL with
        // the tweet's protected flag; any other media type, or no media, falls back to
        // onClickTweet, which tracks the click itself.
        if (blockTweet.hasMedia() && blockTweet.getSocialMediaList().get(0) instanceof SocialVideoMedia) {
            SocialVideoMedia mSocialVideoMedia = (SocialVideoMedia) blockTweet.getSocialMediaList().get(0);
            analyticsManager.trackTimelineClick(blockTweet);
            EventBus.getDefault().post(new VideoSourceCommand(mSocialVideoMedia.getVideo().getVideoUrl(), blockTweet
                    .isProtected()));
        } else {
            onClickTweet(blockTweet);
        }
    }
}
