/*
 * Abstract base for banner displays. Subclasses load an ad for a zone and handle it across resume,
 * pause and destroy, while the base keeps the zone string and can detach the ad view from its
 * parent.
 */
package nl.bririlio.android.livetimeline.views.banners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BannerDisplayBase {

    private String zone;

    /**
     * The context is accepted for subclasses but not stored.
     */
    public BannerDisplayBase(Context context) {
    }

    public abstract void loadBanner(String zone, ArrayList<BannerSize> sizeList, HashMap<String, String> keywordsMap, String branchId, String pageType, String zoneFriendlyName);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void release();

    public abstract View getAdView();

    public abstract String getBannerType();

    /**
     * The reference check makes two null zones match; otherwise equals decides, so a null stored
     * zone never matches a non-null argument.
     */
    public boolean isZone(String zone) {
        if (getZone() == zone) {
            return true;
        }
        return getZone() != null && getZone().equals(zone);
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void removeFromParent() {
        final View adView = getAdView();
        // Does nothing when there is no ad view, no parent, or a parent that is not a ViewGroup.
        if (adView == null || adView.getParent() == null || !(adView.getParent() instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup)adView.getParent()).removeView(adView);
    }
}
