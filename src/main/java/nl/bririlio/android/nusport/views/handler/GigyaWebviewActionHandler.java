package nl.bririlio.android.nusport.views.handler;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSWebBridge;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.utils.AppInjectHelper;
import nl.bririlio.android.nusport.views.HTML5WebView;

/**
 * Attaches the Gigya web bridge to the web view in onAttach and undoes it in onDetach. After
 * onDetach both references are null, so a later onAttach does nothing.
 */
public class GigyaWebviewActionHandler implements ViewActionHandler {

    @Nullable
    private Activity activity;
    @Nullable
    private HTML5WebView html5WebView;
    private boolean isBridgeAttached;

    public GigyaWebviewActionHandler(@NonNull Activity activity, @NonNull HTML5WebView html5WebView) {
        this.activity = activity;
        this.html5WebView = html5WebView;
    }

    @Override
    public void onAttach() {
        // Nothing is set up while the activity is finishing or after onDetach.
        if (activity == null || html5WebView == null || activity.isFinishing()) {
            return;
        }

        final String API_KEY = activity.getString(R.string.gigya_api_key);
        GSAPI.getInstance().initialize(activity, API_KEY, "eu1.gigya.com"); // todo move as setting?
        // Attach the web view to the GSWebBridge
        GSWebBridge.attach(activity, html5WebView.getWebView(), null);
        // Add the GSAccountsListener instance to the API
        GSAPI.getInstance().setAccountsEventListener(AppInjectHelper.getInjectComponent().provideLoginManager().getAccountsListener());
        // Recorded so that onDetach only detaches a bridge that was attached.
        isBridgeAttached = true;
        // This replaces any WebViewClient the web view already had.
        html5WebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Let Gigya handle its own URLs, otherwise fall back to the default handling
                if (GSWebBridge.handleUrl(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onDetach() {
        // If we attached the GSWebBridge to the web view earlier, detach it now
        if (html5WebView != null && html5WebView.getWebView() != null && isBridgeAttached) {
            GSWebBridge.detach(html5WebView.getWebView());
        }

        isBridgeAttached = false;
        html5WebView = null;
        activity = null;
    }

}
