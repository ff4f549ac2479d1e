package com.longtailvideo.jwplayer.media.ads;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a JW Player ad break: where it plays ("pre", "post" or a time) and its ads.
 */
public class AdBreak {

    private final String offset;
    private final List<Ad> ads;

    public AdBreak(String offset, Ad... ads) {
        this.offset = offset;
        this.ads = Arrays.asList(ads);
    }

    public String getOffset() {
        return offset;
    }

    public List<Ad> getAds() {
        return ads;
    }
}
