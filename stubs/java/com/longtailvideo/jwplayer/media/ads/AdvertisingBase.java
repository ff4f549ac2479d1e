package com.longtailvideo.jwplayer.media.ads;

/**
 * Stand-in for JW Player's advertising settings: the texts shown around ads.
 */
public abstract class AdvertisingBase {

    private String cueText;
    private String adMessage;

    public String getCueText() {
        return cueText;
    }

    public void setCueText(String cueText) {
        this.cueText = cueText;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }
}
