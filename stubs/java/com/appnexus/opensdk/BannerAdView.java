/*
 * Only the first AdSize counts, so a 320x50 size at density 2 gives a 640x100 pixel layout. No
 * request can fail, so onAdRequestFailed is never called, whereas the real SDK reports failed
 * requests.
 */
package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an AppNexus banner: nothing is requested from an ad server. It shows a plain grey
 * placeholder of the first requested size with the inventory code, and
 * {@link #loadAdOffscreen()} reports the banner as loaded (from the main looper).
 */
public class BannerAdView extends AdView {

    private static final String TAG = "BannerAdView";

    private final TextView placeholder;
    private final Map<String, String> customKeywords = new LinkedHashMap<>();
    private ArrayList<AdSize> adSizes = new ArrayList<>();
    private String inventoryCode;

    public BannerAdView(Context context) {
        super(context);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.DKGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Refresh, browser choice, member id and lifecycle calls do nothing in this stub, whereas the
     * real banner acts on them.
     */
    public void setAutoRefreshInterval(int interval) {
    }

    public void setOpensNativeBrowser(boolean opensNativeBrowser) {
    }

    public void addCustomKeywords(String key, String value) {
        customKeywords.put(key, value);
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
        this.adSizes = adSizes;
    }

    public void setInventoryCodeAndMemberID(int memberId, String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public void loadAdOffscreen() {
        Log.i(TAG, "ad request " + inventoryCode + " " + customKeywords);
        float density = getResources().getDisplayMetrics().density;
        if (!adSizes.isEmpty()) {
            AdSize size = adSizes.get(0);
            setLayoutParams(new ViewGroup.LayoutParams((int) (size.width() * density), (int) (size.height() * density)));
        }
        placeholder.setText("Ad " + inventoryCode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdLoaded(BannerAdView.this);
                }
            }
        });
    }

    public void activityOnResume() {
    }

    public void activityOnPause() {
    }

    public void activityOnDestroy() {
    }

    public void destroy() {
    }
}
