/*
 * Obtains a banner AdView for a timeline slot and tries three sources in order: a banner cached
 * for the same type, key and zone, then the oldest cached banner reloaded for this zone, then a
 * newly created and loaded one. The shared BannerManager singleton owns the cache. The AdManager
 * from the dependency graph supplies the advertising ID sent with each load. A banner taken from
 * the cache is detached from its old parent before it is returned, so the caller can add it to a
 * new layout.
 */
package nl.bririlio.android.nusport.banners;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.core.ad.AdManager;
import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.livetimeline.managers.BannerManager;
import nl.bririlio.android.livetimeline.views.banners.BannerDisplayBase;
import nl.bririlio.android.livetimeline.views.banners.BannerSize;
import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;
import nl.bririlio.android.nusport.utils.NUUtil;
import nl.bririlio.android.nusport.utils.NetworkUtil;

import timber.log.Timber;

public class BannerUtil {

    /**
     * Passes the block's placement as the zone, along with its type text, key, configuration map
     * and banner sizes, to the full overload.
     */
    public static View getBanner(Context context, BlockBannerAppNexus bannerBlock) {

        return BannerUtil.getBanner(context, bannerBlock.getPlacement(), bannerBlock.getTypeText(), bannerBlock.getKey(), bannerBlock.getConfiguration(), bannerBlock.getBannerSizes());
    }


    public static View getBanner(Context context, String zone, String type, String key, HashMap<String, String> banners, ArrayList<BannerSize> bannerSizes) {
        Timber.d("NUSBANNER: key: " + key + " zone: " + zone + " banner");

        BannerManager bannerManager = BannerManager.getInstance();
        AdManager manager = BaseInjectHelper.getBaseComponent().providesAdManager();

        // A banner found here already shows content for this zone, so it is not loaded again.
        BannerDisplayBase banner = bannerManager.findCachedBannerForKey(type, key, zone);

        // if we did not find a cached banner for the key, attempt to reuse the oldest banner in the cache
        //
        if (banner == null) {
            banner = bannerManager.reuseOldestBanner(type, key);
            if (banner != null) {
                // The reused banner may have shown another zone, so it is loaded again with this
                // zone, sizes and configuration. Because it is now non-null, it then takes the
                // else branch below and is detached from its parent.
                banner.loadBanner(zone, bannerSizes, banners, NUUtil.getAppVersionName(), NetworkUtil.getNetworkConnectionType(context).toString(), manager.getAccessibleAdvertisingID());
            }
        }

        // if not even an empty banner could be found, create a new one
        //
        if (banner == null) {
            Timber.d("NUSBANNER: key: " + key + " zone: " + zone + " no cached banner found for");
            banner = bannerManager.bannerForKey(context, type, key, zone);

            // This shouldn't happen, but when it does, we can only exit gracefully
            //
            if (banner == null) {
                Timber.d("NUSBANNER: key: " + key + " zone: " + zone + " no banner");
                return null;
            }

            Timber.d("NUSBANNER: key: " + key + " zone: " + zone + " loading banner");
            // Now load the ad and make sure it shows
            //
            banner.loadBanner(zone, bannerSizes, banners, NUUtil.getAppVersionName(), NetworkUtil.getNetworkConnectionType(context).toString(), manager.getAccessibleAdvertisingID());
        }
        else {
            Timber.d("NUSBANNER: key: " + key + " zone: " + zone + " removing cached banner from parent");
            // Exact cache hits and reused banners both arrive here. A View can have only one
            // parent, so it is removed from its old one before the caller attaches it elsewhere.
            bannerManager.removeFromParent(banner);
        }

        return banner != null ? banner.getAdView() : null;
    }
}
