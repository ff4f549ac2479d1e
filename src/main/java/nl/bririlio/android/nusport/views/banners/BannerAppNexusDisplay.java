/*
 * Wraps an AppNexus banner view so it can be loaded and shown as a banner block. The constructor
 * builds the view with auto refresh off and ad clicks opening the native browser. loadBanner then
 * sets the sizes, inventory code, member id and keywords and starts an offscreen load. On success
 * the loaded view is posted on the default EventBus as a BannerLoaded event; on failure the result
 * code is only logged, and either way the listener is detached from the view. The lifecycle
 * methods forward to the view until release sets it to null.
 */
package nl.bririlio.android.nusport.views.banners;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdSize;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.views.banners.BannerDisplayBase;
import nl.bririlio.android.livetimeline.views.banners.BannerSize;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.banners.BannerLoaded;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Loads ad's from AppNexus mediation
 */
public class BannerAppNexusDisplay extends BannerDisplayBase implements AdListener {

    /**
     * Set to null by release. onResume, onPause and onDestroy check for null first, and after
     * release getAdView returns null.
     */
    private BannerAdView adView;
    /**
     * Returned by getBannerType as the block type for this display.
     */
    public static final String BLOCK_TYPE = "banner-appnexus";

    public BannerAppNexusDisplay(@NonNull Context context) {
        super(context);
        adView = new BannerAdView(context);
        adView.setAutoRefreshInterval(0);
        adView.setOpensNativeBrowser(true);
    }

    @Override
    public void loadBanner(@NonNull final String zone, @NonNull ArrayList<BannerSize> sizes, final HashMap<String, String> customKeywords, @NonNull String appVersion, @NonNull String oid, @NonNull String blockType) {
        setZone(zone);

        // Any oid other than "wifi", in any letter case, is sent as "wan". For example "WIFI"
        // stays as given and "4g" becomes "wan". The result is sent as the connection_type
        // keyword.
        if (!"wifi".equalsIgnoreCase(oid)) {
            oid = "wan";
        }

        // Builds one AdSize per BannerSize, in the same order; an empty sizes list gives an empty
        // size list.
        ArrayList<AdSize> adSizes = new ArrayList<>();
        for (BannerSize bannerSize : sizes) {
            final AdSize adSize = new AdSize(bannerSize.getWidth(), bannerSize.getHeight());
            adSizes.add(adSize);
        }

        adView.addCustomKeywords("mediation_enabled", "1");
        if (!"production".equals("production")) {
            adView.addCustomKeywords("target", "adops");
            Timber.i("* Custom key target: adops");
        }

        // The listener must be set before loadAdOffscreen so that the load result reaches
        // onAdLoaded or onAdRequestFailed.
        adView.setAdListener(this);
        adView.setAdSizes(adSizes);
        Resources resources = adView.getResources();
        // The member id comes from an integer resource and the zone is used as the inventory code.
        adView.setInventoryCodeAndMemberID(resources.getInteger(R.integer.app_nexus_member_id), zone);

        // Caller keywords are added after the mediation flag and before appversion and
        // connection_type; a null map is skipped.
        if (customKeywords != null) {
            for (String key : customKeywords.keySet()) {
                adView.addCustomKeywords(key, customKeywords.get(key));
            }
        }
        adView.addCustomKeywords("appversion", appVersion);
        adView.addCustomKeywords("connection_type", oid);
        adView.loadAdOffscreen();
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void release() {
        // Tells the view its activity is destroyed, destroys it, then clears the listener. The
        // null check makes a second release call do nothing.
        if (adView != null) {
            adView.activityOnDestroy();
            adView.destroy();
            adView.setAdListener(null);
        }
        adView = null;
    }

    @Override
    public void onResume() {
        if (adView == null) {
            return;
        }
        adView.activityOnResume();
    }

    @Override
    public void onPause() {
        if (adView == null) {
            return;
        }
        adView.activityOnPause();
    }

    @Override
    public void onDestroy() {
        if (adView == null) {
            return;
        }
        adView.activityOnDestroy();
    }

    @Override
    public String getBannerType() {
        return BLOCK_TYPE;
    }

    @Override
    public void onAdLoaded(AdView adView) {
        Timber.d("onAdLoaded");
        // Detaches the listener from the view that loaded, then hands that view to EventBus
        // subscribers.
        adView.setAdListener(null);
        EventBus.getDefault().post(new BannerLoaded(adView));

    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
        Timber.d("onAdRequestFailed " + resultCode.name());
        adView.setAdListener(null);
    }

    @Override
    public void onAdExpanded(AdView adView) {
        Timber.d("onAdExpanded");
    }

    @Override
    public void onAdCollapsed(AdView adView) {
        Timber.d("onAdCollapsed");
    }

    @Override
    public void onAdClicked(AdView adView) {
        Timber.d("onAdClicked");
    }

    @Override
    public void onAdLoaded(NativeAdResponse nativeAdResponse) {

    }

    @Override
    public void onAdClicked(AdView adView, String s) {

    }
}
