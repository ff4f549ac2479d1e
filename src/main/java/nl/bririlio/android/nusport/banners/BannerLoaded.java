/*
 * Holds an AppNexus AdView handed in at construction and returns it unchanged from its getter.
 */
package nl.bririlio.android.nusport.banners;

import com.appnexus.opensdk.AdView;

public class BannerLoaded {

    private final AdView adView;

    public BannerLoaded(AdView adView) {

        this.adView = adView;
    }

    public AdView getAdView() {
        return adView;
    }
}
