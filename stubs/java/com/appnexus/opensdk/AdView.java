package com.appnexus.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppNexus ad view base: a view with a listener. No ads are fetched; see
 * {@link BannerAdView}.
 */
public abstract class AdView extends FrameLayout {

    private AdListener adListener;

    AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }
}
