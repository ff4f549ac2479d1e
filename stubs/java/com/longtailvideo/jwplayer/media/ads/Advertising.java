package com.longtailvideo.jwplayer.media.ads;

import java.util.List;

/**
 * Stand-in for JW Player's advertising with an ad schedule: the ad breaks of one source kind.
 */
public class Advertising extends AdvertisingBase {

    private final List<AdBreak> schedule;

    /**
     * The client is the source kind of the breaks; each ad names its own as well.
     */
    public Advertising(AdSource client, List<AdBreak> schedule) {
        this.schedule = schedule;
    }

    public List<AdBreak> getSchedule() {
        return schedule;
    }
}
