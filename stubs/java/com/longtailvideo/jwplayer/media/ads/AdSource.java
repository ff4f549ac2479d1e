package com.longtailvideo.jwplayer.media.ads;

/**
 * Stand-in for the kinds of ad tag JW Player plays.
 */
public enum AdSource {
    VAST
}
