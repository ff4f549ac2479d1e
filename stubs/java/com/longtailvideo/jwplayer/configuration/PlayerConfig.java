package com.longtailvideo.jwplayer.configuration;

import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

/**
 * Stand-in for the JW Player configuration: the playlist and the advertising it was given.
 */
public class PlayerConfig {

    private final List<PlaylistItem> playlist;
    private final AdvertisingBase advertising;

    private PlayerConfig(Builder builder) {
        this.playlist = builder.playlist;
        this.advertising = builder.advertising;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public AdvertisingBase getAdvertising() {
        return advertising;
    }

    /**
     * Builds a configuration.
     */
    public static class Builder {

        private List<PlaylistItem> playlist;
        private AdvertisingBase advertising;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder advertising(AdvertisingBase advertising) {
            this.advertising = advertising;
            return this;
        }

        /**
         * The stand-in plays no sound; the switch is accepted and dropped.
         */
        public Builder mute(boolean mute) {
            return this;
        }

        /**
         * The stand-in has no controls; the switch is accepted and dropped.
         */
        public Builder controls(boolean controls) {
            return this;
        }

        /**
         * The stand-in has no time slider; the switch is accepted and dropped.
         */
        public Builder timeSliderAbove(boolean timeSliderAbove) {
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
