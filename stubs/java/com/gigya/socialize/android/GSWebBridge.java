package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.WebView;

import com.gigya.socialize.android.event.GSWebBridgeListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Gigya web bridge that links web pages to the SDK. It only keeps which web views
 * are attached, and takes the bridge's own "gsapi:" URLs of those views.
 */
public final class GSWebBridge {

    private static final Set<WebView> ATTACHED = Collections.newSetFromMap(new WeakHashMap<WebView, Boolean>());

    private GSWebBridge() {
    }

    public static void attach(Activity activity, WebView webView, GSWebBridgeListener listener) {
        ATTACHED.add(webView);
    }

    public static void detach(WebView webView) {
        ATTACHED.remove(webView);
    }

    public static boolean handleUrl(WebView webView, String url) {
        return ATTACHED.contains(webView) && url != null && url.startsWith("gsapi:");
    }
}
