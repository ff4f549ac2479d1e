/*
 * Static helpers that prepare JW Player settings for one video: a player config builder with a
 * single playlist item and one preroll ad, whose tag URL comes from FreewheelUrlFactory. It also
 * provides a fullscreen handler that ignores every callback.
 */
package nl.bririlio.android.livetimeline.video.jw;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.media.ads.Ad;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.livetimeline.R;

public class JWUtil {

    /**
     * Wraps one VAST ad, tagged with the generated URL, in a single break at position "pre".
     * pageName is passed as the csid, so an empty page name gets the factory's default.
     */
    private static AdvertisingBase createAdvertising(Context context, int videoDuration, @NonNull String pageName, @NonNull FreewheelUrlFactory freewheelUrlFactory, final String assetId) {
        List<AdBreak> adBreaks = new ArrayList<>();
        final String adTag = freewheelUrlFactory.generate(pageName, videoDuration, assetId);
        final Ad ad =
                new Ad(AdSource.VAST, adTag);
        adBreaks.add(new AdBreak("pre", ad));
        AdvertisingBase advertising = new Advertising(AdSource.VAST, adBreaks);
        // The cue text and ad message come from string resources, so the given context must be
        // able to resolve them.
        advertising.setCueText(context.getString(R.string.jw_ad_cue));
        advertising.setAdMessage(context.getString(R.string.jw_ad_message));

        return advertising;
    }

    public static PlayerConfig.Builder createDefaultBuilder(Context context, int videoDuration, PlaylistItem playlistItem, String pageName, @NonNull FreewheelUrlFactory freewheelUrlFactory) {
        List<PlaylistItem> playlistItems = new ArrayList<>();
        playlistItems.add(playlistItem);

        // The item's media id becomes the asset id in the ad URL, and a null or empty id turns
        // into no_asset_id. Playback starts unmuted with controls shown.
        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder()
                .advertising(createAdvertising(context, videoDuration, pageName, freewheelUrlFactory, playlistItem.getMediaId()))
                .playlist(playlistItems)
                .mute(false)
                .controls(true);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Explicitly position SeekBar in KitKat below VideoView.
            configBuilder.timeSliderAbove(false);
        }
        // Returned unbuilt so callers can add further options before calling build.
        return configBuilder;
    }

    /**
     * Shared static handler whose methods all do nothing, for players where fullscreen requests
     * and rotation changes should have no effect.
     */
    public static final FullscreenHandler EMPTY_FULL_SCREEN_HANDLER = new FullscreenHandler() {
        @Override
        public void onFullscreenRequested() {

        }

        @Override
        public void onFullscreenExitRequested() {

        }

        @Override
        public void onAllowRotationChanged(boolean b) {

        }

        @Override
        public void setUseFullscreenLayoutFlags(boolean b) {

        }

        @Override
        public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onDestroy() {

        }
    };
}
