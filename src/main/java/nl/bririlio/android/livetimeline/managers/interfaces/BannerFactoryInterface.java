package nl.bririlio.android.livetimeline.managers.interfaces;

import android.content.Context;

import nl.bririlio.android.livetimeline.views.banners.BannerDisplayBase;

/**
 * Builds banner views from a type string, so callers never name concrete banner classes.
 */
public interface BannerFactoryInterface {

    /**
     * create a banner based on provided type
     */
    BannerDisplayBase createBanner(Context context, String type);
}
