/*
 * Hosts a Gigya screen-set inside an Android WebView and turns page and plugin activity into
 * progress and plugin callbacks. Every constructor runs init, which turns on JavaScript and DOM
 * storage, disables caching and installs GSWebViewClient and GSWebChromeClient. Attaching to a
 * window registers the view for network changes and attaches GSWebBridge, whose plugin events
 * reach handlePluginEvent; detaching undoes both. Load errors that pass the main-frame check set
 * failedToLoadContent and, if gsPluginListener is set, are reported to it as onError; a later
 * onNetworkChanged(true) reloads only while that flag is set. The optional ProgressRequestListener
 * is shown on page start and login start, and hidden on page finish, login response or a
 * screen-set load event.
 */
package fi.fenravo.kit.sanomakit_gigya;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSLoginRequest;
import com.gigya.socialize.android.GSWebBridge;
import com.gigya.socialize.android.event.GSPluginListener;
import com.gigya.socialize.android.event.GSWebBridgeListener;

import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.SKNetworkChangeListener;
import fi.fenravo.kit.sanomakit_base.FenravoKit;

import java.util.Map;

/**
 * Class handling Gigya webview displaying.
 *
 * Usage:
 * <fi.fenravo.kit.sanomakit_gigya.GSWebView xmlns:android="http://schemas.android.com/apk/res/android"
 * android:id="@+id/gsWebView"
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content" />
 * Or add it programmatically via call GigyaLoginManager.getWebView(Context context, SKGigyaPluginListener
 * gigyaPluginListener)
 */
public class GSWebView extends WebView implements SKNetworkChangeListener {
    private static final String TAG = GSWebView.class.getName();
    /**
     * Plugin name of the screen-set container; handlePluginEvent drops bridge events from any
     * other plugin.
     */
    private static final String CONTAINER_ID = "SA_screenset_container";

    /**
     * Receives the container's load, error and other events with a null fragment, since no
     * GSPluginFragment exists here; when null, plugin events only drive the progress hide.
     */
    private GSPluginListener gsPluginListener;
    /**
     * Set by either onReceivedError and cleared in onPageStarted. It is read only in
     * onNetworkChanged, so it decides whether a reconnect triggers a reload.
     */
    private boolean failedToLoadContent = false;

    /**
     * Optional; every use checks for null, so leaving it unset only skips the progress callbacks.
     */
    private @Nullable ProgressRequestListener progressRequestListener;

    /**
     * Each constructor calls the matching WebView constructor and then init, so code-built and
     * XML-inflated views get identical settings.
     */
    public GSWebView(Context context) {
        super(context);
        init();
    }

    public GSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument WebView constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public GSWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        // The argument is a percentage, so 1 asks for the smallest nonzero starting zoom; 0 would
        // mean the default scale.
        setInitialScale(1);
        setFocusable(true);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setUseWideViewPort(true);

        // With no HTTP cache and no app cache every load goes to the network, so an offline load
        // fails and takes the onReceivedError path instead of showing a cached page.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAppCacheEnabled(false);
        // DOM storage stays on although caching is off, so screen-set scripts that use web storage
        // can still run.
        getSettings().setDomStorageEnabled(true);

        getSettings().setLoadsImagesAutomatically(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // This setter exists only from API 16; older versions keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // Compatibility mode lets some insecure subresources load on an HTTPS page; the constant
        // exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // all above or equal API 21
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both clients are inner classes, so they read and write this view's listeners and
        // failedToLoadContent directly.
        setWebViewClient(new GSWebViewClient());
        setWebChromeClient(new GSWebChromeClient());
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        // Reconnects after a successful load are ignored, so a page that loaded fine is not
        // reloaded.
        if (connected && failedToLoadContent) { // reload when network is available and there has been an error earlier
            reload();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal in onDetachedFromWindow. If FenravoKit is not initialized the
        // exception is only printed, and the view works without automatic reloads.
        try {
            FenravoKit.getInstance().registerNetworkChangeListener(this);
        } catch (InitializationException e) {
            e.printStackTrace();
        }
        // The cast requires an Activity context; a view built with any other Context throws
        // ClassCastException here when attached. Login start shows progress, the login response
        // hides it, and plugin events go to handlePluginEvent.
        GSWebBridge.attach((Activity) getContext(), this, new GSWebBridgeListener() {
            @Override
            public void beforeLogin(WebView view, GSLoginRequest.LoginRequestType loginRequestType, GSObject loginParameters) {
                super.beforeLogin(view, loginRequestType, loginParameters);
                if (progressRequestListener != null) {
                    progressRequestListener.showProgress();
                }
            }

            @Override
            public void onLoginResponse(WebView view, GSResponse response) {
                super.onLoginResponse(view, response);
                if (progressRequestListener != null) {
                    progressRequestListener.hideProgress();
                }
            }

            @Override
            public void onPluginEvent(WebView view, GSObject event, String pluginName) {
                handlePluginEvent(pluginName, event);
            }
        });
    }

    /**
     * Hides progress on the container's load event, then forwards by eventName: "load" to onLoad,
     * "error" to onError, anything else to onEvent.
     */
    private void handlePluginEvent(String pluginName, GSObject event) {
        if (!pluginName.equals(CONTAINER_ID)) { // not from the screen-set container
            return;
        }

        // The empty default keeps a missing name out of the switch, where a null string would
        // throw; it falls to the default branch and becomes onEvent.
        String eventName = event.getString("eventName", "");

        if (eventName.equals("load")) { // Gigya screen has been loaded
            if (progressRequestListener != null) {
                progressRequestListener.hideProgress();
            }
        }

        // The progress hide above runs even with no plugin listener; only the forwarding is
        // skipped.
        if (gsPluginListener == null) {
            return;
        }

        switch (eventName) {
            case "load":
                gsPluginListener.onLoad(null, event);
                break;
            case "error":
                gsPluginListener.onError(null, event);
                break;
            default:
                gsPluginListener.onEvent(null, event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Teardown runs in reverse order of onAttachedToWindow: bridge first, then the network
        // listener.
        GSWebBridge.detach(this);
        try {
            FenravoKit.getInstance().removeRegisteredNetworkChangeListener(this);
        } catch (InitializationException e) {
            e.printStackTrace();
        }
    }

    public void setGsPluginListener(GSPluginListener gsPluginListener) {
        this.gsPluginListener = gsPluginListener;
    }

    public void setProgressRequestListener(@Nullable ProgressRequestListener progressRequestListener) {
        this.progressRequestListener = progressRequestListener;
    }

    /**
     * Drives progress and failedToLoadContent from page lifecycle, lets GSWebBridge claim its
     * URLs, and turns load errors into plugin onError callbacks.
     */
    public class GSWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (GSAPI.OPTION_TRACE) {
                Log.d(TAG, "Navigating to " + url);
            }

            // Cleared on every navigation, including the reload from onNetworkChanged, so a
            // successful retry stops further reloads; a failed retry sets it again in
            // onReceivedError.
            failedToLoadContent = false;
            if (progressRequestListener != null) {
                progressRequestListener.showProgress();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressRequestListener != null) {
                progressRequestListener.hideProgress();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // GSWebBridge consumes its own URLs; anything else falls back to WebViewClient's
            // default, which returns false and lets the WebView load it.
            return GSWebBridge.handleUrl(view, url) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // On API 21 and above, subresource failures such as images or scripts are ignored and
            // neither mark the page failed nor report an error; below 21, or with a null request,
            // every error counts as a page failure.
            if (Build.VERSION.SDK_INT >= 21 && webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
                return;
            }
            // Set before logging and the listener so a later reconnect reloads even if logging or the
            // listener throws.
            failedToLoadContent = true;
            super.onReceivedError(view, webResourceRequest, webResourceError);

            // getMethod, getUrl and getRequestHeaders on WebResourceRequest exist from API 21,
            // hence the same version guard.
            if (webResourceRequest != null && Build.VERSION.SDK_INT >= 21) {
                StringBuilder requestHeaders = new StringBuilder();

                // An absent or empty header map is logged as one marker line; otherwise headers
                // are listed one per line.
                if (webResourceRequest.getRequestHeaders() == null || webResourceRequest.getRequestHeaders().isEmpty()) {
                    requestHeaders.append("Null or empty.");
                } else {
                    for (Map.Entry<String, String> header : webResourceRequest.getRequestHeaders().entrySet()) {
                        requestHeaders.append(header.toString()).append("\n");
                    }
                }

                Log.e(TAG, "Error occurred in GSWebView:\n" +
                        "Method: " + webResourceRequest.getMethod() + "\n" +
                        "Request headers:\n" + requestHeaders.toString() + "\n" +
                        "URL: " + webResourceRequest.getUrl().toString());
            }

            if (gsPluginListener != null) {
                GSObject error = new GSObject();
                // A fixed errorCode, shared with the other overload; the platform's own error code
                // is only logged.
                error.put("errorCode", 500032);
                // WebResourceError getters exist from API 23, so on lower levels the error object
                // carries only errorCode.
                if (Build.VERSION.SDK_INT >= 23) {
                    Log.e("", webResourceError.getErrorCode() + ": " + webResourceError.getDescription());
                    error.put("description", webResourceError.getDescription());
                }
                gsPluginListener.onError(null, error);
            }
        }

        /**
         * Reports every failure, with the failing URL as the description; unlike the request-based
         * overload, it has no main-frame filter.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            failedToLoadContent = true;
            Log.e(TAG, "Error occurred in GSWebView:\n" +
                    "ErrorCode: " + errorCode + "\n" +
                    "Description: " + description + "\n" +
                    "Failing URL: " + failingUrl);
            if (gsPluginListener != null) {
                GSObject error = new GSObject();
                error.put("errorCode", 500032);
                error.put("description", "Failed loading " + failingUrl);
                gsPluginListener.onError(null, error);
            }
        }
    }

    /**
     * Only alerts are customised; every other chrome callback keeps the WebChromeClient default.
     */
    public class GSWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // confirm JS alerts right away without showing a dialog
            result.confirm();
            return true;
        }

    }

    /**
     * Calls are not strictly paired: a page start and then beforeLogin can each call showProgress
     * before any hideProgress arrives.
     */
    public interface ProgressRequestListener {
        void showProgress();

        void hideProgress();
    }
}
