/*
 * Maps a timeline placement value to its banner view. Only "banner-appnexus" yields a
 * BannerAppNexusDisplay; any other value yields null, so callers must handle the case with no
 * banner.
 */
package nl.bririlio.android.nusport.features.timeline.factories;

import android.content.Context;

import nl.bririlio.android.livetimeline.managers.interfaces.BannerFactoryInterface;
import nl.bririlio.android.livetimeline.views.banners.BannerDisplayBase;
import nl.bririlio.android.nusport.views.banners.BannerAppNexusDisplay;

public class BannerFactory implements BannerFactoryInterface
{
    @Override
    public BannerDisplayBase createBanner(Context context, String placementValue)
    {
        // placementValue must be non-null because equals is called on it.
        if (placementValue.equals("banner-appnexus"))
            return new BannerAppNexusDisplay(context);

        return null;
    }
}
