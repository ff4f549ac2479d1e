/*
 * A placeholder banner display that records the requested zone and does nothing else: it has no ad
 * view and its lifecycle methods are empty.
 */
package nl.bririlio.android.livetimeline.views.banners;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerDummyDisplay extends BannerDisplayBase {

    public static final String BANNER_TYPE = "BannerDummy";
    public static final String BANNER_TYPE_UNKNOWN = "BannerUnknown";

    public BannerDummyDisplay(Context context) {
        super(context);
    }

    @Override
    public void loadBanner(String zone, ArrayList<BannerSize> sizeList, HashMap<String, String> keywordsMap, String branchId, String pageType, String zoneFriendlyName) {
        // Only the zone is kept, so isZone still matches this display after loadBanner.
        setZone(zone);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getAdView() {
        // Returning null makes the base class's removeFromParent a no-op.
        return null;
    }

    @Override
    public String getBannerType() {
        return BANNER_TYPE;
    }

    @Override
    public void release() {
    }

}
