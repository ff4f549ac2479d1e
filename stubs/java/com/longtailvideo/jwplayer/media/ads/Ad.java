package com.longtailvideo.jwplayer.media.ads;

/**
 * Stand-in for a JW Player ad: its source kind and tag URL.
 */
public class Ad {

    private final AdSource source;
    private final String tag;

    public Ad(AdSource source, String tag) {
        this.source = source;
        this.tag = tag;
    }

    public AdSource getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }
}
