/*
 * Shows the given configuration as centred white text on a black frame, rebuilt by showState when
 * the view is built and after each play call.
 */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.media.ads.Ad;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

/**
 * Stand-in for the JW Player view: it plays nothing. It keeps the configuration it was given and
 * shows, as plain text on black, the playlist, the ad texts and breaks, and whether play was asked
 * for.
 */
public class JWPlayerView extends FrameLayout {

    private final PlayerConfig config;
    private final TextView text;
    private boolean playing;

    public JWPlayerView(Context context, PlayerConfig config) {
        super(context);
        this.config = config;
        setBackgroundColor(Color.BLACK);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public void play(boolean play) {
        // Unlike JW Player, where play(boolean) starts or pauses playback, this stub only stores
        // the flag and redraws the text.
        playing = play;
        showState();
    }

    private void showState() {
        StringBuilder description = new StringBuilder(playing ? "Playing" : "Paused");
        if (config != null && config.getPlaylist() != null) {
            for (PlaylistItem item : config.getPlaylist()) {
                description.append("\nVideo: ").append(item.getFile()).append(" (media ").append(item.getMediaId()).append(')');
            }
        }
        if (config != null && config.getAdvertising() != null) {
            description.append("\nAd texts: ").append(config.getAdvertising().getCueText())
                    .append(" / ").append(config.getAdvertising().getAdMessage());
        }
        if (config != null && config.getAdvertising() instanceof Advertising) {
            for (AdBreak adBreak : ((Advertising) config.getAdvertising()).getSchedule()) {
                for (Ad ad : adBreak.getAds()) {
                    description.append("\nAd break ").append(adBreak.getOffset()).append(": ")
                            .append(ad.getSource()).append(' ').append(ad.getTag());
                }
            }
        }
        text.setText(description);
    }
}
