/*
 * Wraps a WebView in a FrameLayout so that a page and its fullscreen custom view, such as HTML5
 * video, can take turns in the same layout. Every constructor runs init, which inflates the layout
 * holding the web view and the fullscreen container, configures settings and installs both
 * clients. The WebViewClient keeps the loaded flag, forwards page events to the optional Handler,
 * and sends tel:, sms: and other non-HTTP links to activities. The WebChromeClient owns the
 * custom-view state kept in customView and customViewCallback, passes progress to the listener,
 * and asks the user once about geolocation.
 */
package nl.bririlio.android.nusport.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.utils.NUUtil;

/**
 * The main webview of the HTML5WebView has a few more web settings enabled like disabling the zoom controls and
 * enables the use of Local DOM (database) storage.
 */
@SuppressWarnings("unused")
public class HTML5WebView extends FrameLayout {

    /* Properties. */
    private WebView webView;
    /**
     * Shown only while a custom view is up; onHideCustomView sets it back to GONE.
     */
    private FrameLayout customViewContainer;
    private WebChromeClient webChromeClient;
    /**
     * Stored by onShowCustomView and told by onHideCustomView that the page's custom view has been
     * dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private Handler handler;
    /**
     * False from onPageStarted until onPageFinished sets it to true.
     */
    private boolean loaded;

    /**
     * Three states: null means the user has not been asked yet, so the next request shows the
     * dialog. After an answer, every later request from any origin reuses it without asking again.
     */
    private Boolean allowGeolocation = null;
    private ProgressChangedListener progressListener = null;

    /* Initializers. */
    @SuppressWarnings("deprecation") @SuppressLint("SetJavaScriptEnabled") private void init() {
        // setWebContentsDebuggingEnabled is a static, process-wide switch, so it does not depend
        // on the views inflated next.
        enableDebug();
        // Must run before initWebSettings, because that method dereferences the webView assigned
        // here.
        initCustomView();
        initWebSettings();

        this.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
    }

    private void initCustomView() {
        // Inflating with this as root attaches the layout's children to this FrameLayout and
        // returns this view, so the lookups below search its own children.
        FrameLayout screen = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_screen, this);
        this.webView = screen.findViewById(R.id.main_content);
        this.customViewContainer = screen.findViewById(R.id.fullscreen_custom_content);
    }

    private void initWebSettings() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Appends a marker to the default user agent so that sites can recognise requests made
        // from the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " NuSport Fenravo/App");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/menuItem" + "/menuItem" + getContext().getPackageName() + "/databases/");
        webSettings.setDomStorageEnabled(true);
        // Pinch zoom stays enabled through the built-in controls, but the on-screen zoom buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        this.webView.setWebViewClient(this.createWebViewClient());
        // The chrome client is kept in a field because hideCustomView calls it directly.
        this.webChromeClient = this.createWebChromeClient();
        this.webView.setWebChromeClient(this.webChromeClient);
    }

    /**
     * Overridable factory. A replacement client would not update loaded or call the Handler unless
     * it does so itself.
     */
    protected WebViewClient createWebViewClient() {
        return new HTML5WebViewClient();
    }

    protected WebChromeClient createWebChromeClient() {
        return new HTML5WebChromeClient();
    }

    /* Constructors */

    public HTML5WebView(Context context) {
        super(context);
        this.init();
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    @TargetApi(21)
    public HTML5WebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.init();
    }

    private void enableDebug() {
        // WebView.setWebContentsDebuggingEnabled exists only from API 19, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= 19)
            WebView.setWebContentsDebuggingEnabled(getResources().getBoolean(R.bool.web_contents_debugging_enabled));
    }

    public boolean inCustomView() {
        // True only between onShowCustomView storing a view and onHideCustomView clearing it.
        return this.customView != null;
    }

    public void hideCustomView() {
        // Goes through the chrome client, so the same teardown runs as when the page leaves
        // fullscreen itself; it does nothing when no view is shown.
        this.webChromeClient.onHideCustomView();
    }

    public void setProgressListener(ProgressChangedListener progressListener) {
        this.progressListener = progressListener;
    }

    /* Public Methods */

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Open the telephone call page.
     *
     * @param url
     *         The tel: URL
     */
    private void click2Call(String url) {
        // Passes the tel: URL unchanged to whichever activity handles ACTION_VIEW for it.
        Context context = getContext();
        if (context != null)
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Open the sms page.
     *
     * @param url
     *         The sms: URL
     */
    private void click2SMS(String url) {
        Context context = getContext();
        if (context != null) {
            Uri uri = Uri.parse(url);
            String body = null;
            // Splits on the literal "body=". For example, "sms:123?body=Hi" gives "sms:123?" as
            // the data URI and "Hi" as the prefilled text. Any other number of parts, such as no
            // body or "body=" appearing twice, keeps the whole URL as the URI with no text.
            String[] strings = url.split("body=");
            if (strings.length == 2) {
                uri = Uri.parse(strings[0].trim());
                body = strings[1].trim();
            }
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(uri);
            // A body that is empty after trimming is not attached.
            if (body != null && body.length() > 0) {
                sendIntent.putExtra("sms_body", body);
            }
            context.startActivity(sendIntent);
        }
    }

    /* Getters and Setters */

    public WebView getWebView() {
        return this.webView;
    }

    public WebSettings getSettings() {
        return this.webView.getSettings();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.webView.setDownloadListener(downloadListener);
    }

    /* WebView delegates. */

    public void saveState(Bundle bundle) {
        this.webView.saveState(bundle);
    }

    public void restoreState(Bundle bundle) {
        this.webView.restoreState(bundle);
    }

    public void onResume() {
        this.webView.onResume();
    }

    public void onPause() {
        this.webView.onPause();
    }

    public void destroy() {
        this.webView.destroy();
    }

    public void stopLoading() {
        this.webView.stopLoading();
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public boolean canGoForward() {
        return this.webView.canGoForward();
    }

    public void goBack() {
        this.webView.goBack();
    }

    public void goForward() {
        this.webView.goForward();
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void reload() {
        this.webView.reload();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    private void setTitle(String title) {
    }

    /* Inner Interfaces. */

    public interface Handler {
        /**
         * Called after loaded has been reset to false, so isLoaded() reports false here.
         */
        void webViewPageStarted(WebView view);

        /**
         * Consulted only for URLs other than tel: and sms:, and its return value becomes the
         * WebView's override decision.
         */
        boolean webViewshouldOverrideUrlLoading(WebView view, String url);

        void webViewReceivedError(WebView view, int errorCode, String description, String failingUrl);

        /**
         * Called after loaded becomes true and before the page view is made focusable in touch
         * mode.
         */
        void webViewPageFinished(WebView view);
    }

    public interface ProgressChangedListener {
        /**
         * Receives the WebChromeClient progress value, 0 to 100, unchanged.
         */
        void onProgressChanged(int newProgress);
    }

    /* Inner Classes. */

    private class HTML5WebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset before the handler is notified, so the handler sees isLoaded() as false.
            HTML5WebView.this.loaded = false;
            if (handler != null)
                handler.webViewPageStarted(view);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (handler != null)
                handler.webViewReceivedError(view, errorCode, description, failingUrl);
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            // tel: and sms: links open the dialer or messaging app instead of loading in the page,
            // and the handler is not consulted for them.
            if (url.startsWith("tel:")) {
                click2Call(url);
                handled = true;
            } else if (url.startsWith("sms:")) {
                click2SMS(url);
                handled = true;
            } else if (!url.startsWith("http") && !url.startsWith("https")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to be resolved only by its
                // action, category and data.
                intent.setComponent(null);
                intent.setSelector(null);
                // An activity is started only when NUUtil.intentAvailable reports one. Otherwise
                // the current page and the target URL are written to the Crashlytics log.
                if (NUUtil.intentAvailable(getContext(), intent))
                    getContext().startActivity(intent);
                else {
                    Crashlytics.getInstance().core.log("HTML5WebViewClient is trying to open a non-HTTP URL, current FIELD_URL is: " + webView.getUrl());
                    Crashlytics.getInstance().core.log("HTML5WebViewClient is trying to open the following URL but no Activity is available: " + url);
                }
            }

            // tel: and sms: are always handled here, everything else is left to the handler
            return !handled && handler != null ? handler.webViewshouldOverrideUrlLoading(view, url) : handled;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set before the handler is notified, so webViewPageFinished sees isLoaded() as true.
            loaded = true;
            if (handler != null)
                handler.webViewPageFinished(view);
            view.setFocusableInTouchMode(true);
            setTitle(view.getTitle());
        }

    }

    private class HTML5WebChromeClient extends WebChromeClient {
        private Bitmap defaultVideoPoster;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Hiding the web view before the check has no effect when the new view is rejected,
            // because an existing custom view already keeps it hidden.
            HTML5WebView.this.webView.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The callback is stored so that onHideCustomView can tell the page its view is gone.
            customViewContainer.addView(view);
            HTML5WebView.this.customView = view;
            HTML5WebView.this.customViewCallback = callback;
            HTML5WebView.this.customViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {

            // Returns early, so calling hideCustomView with nothing shown changes nothing.
            if (HTML5WebView.this.customView == null)
                return;

            HTML5WebView.this.customView.setVisibility(View.GONE);
            HTML5WebView.this.customViewContainer.removeView(HTML5WebView.this.customView);
            HTML5WebView.this.customView = null;
            HTML5WebView.this.customViewContainer.setVisibility(View.GONE);
            // The web view becomes visible again only after the container is emptied and the page
            // has been told the view is hidden.
            HTML5WebView.this.customViewCallback.onCustomViewHidden();

            HTML5WebView.this.webView.setVisibility(View.VISIBLE);
        }

        @Nullable @Override
        public Bitmap getDefaultVideoPoster() {
            // Built once for each chrome client and cached for later calls.
            if (defaultVideoPoster == null) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_video_overlay);
                // Before Lollipop the drawable is wrapped and mutated so that drawing it goes
                // through the compat path without changing the drawable's shared state.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    drawable = DrawableCompat.wrap(drawable).mutate();
                // The bitmap takes the drawable's intrinsic size; a 48x48 drawable, for example,
                // gives a 48x48 ARGB_8888 bitmap at four bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                defaultVideoPoster = bitmap;
            }
            return defaultVideoPoster;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // With no listener set, progress updates are dropped.
            if (HTML5WebView.this.progressListener != null)
                HTML5WebView.this.progressListener.onProgressChanged(newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            Context context = getContext();
            // The first request shows a dialog. Each button, and cancelling it, answers the page
            // and stores the choice in allowGeolocation; cancelling counts as a refusal.
            if (allowGeolocation == null) {
                if (context != null) {
                    // The lambdas write the answer back to the outer view through
                    // self.getHTML5WebView().
                    final HTML5WebChromeClient self = this;
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.settings_gps_alert))
                            .setMessage(context.getString(R.string.settings_gps_description))
                            .setCancelable(true)
                            .setNegativeButton(context.getString(R.string.set_gps_query_negative), (dialog, which) -> {
                                // The third argument, false, tells WebView not to retain the
                                // decision, so later requests come back here and get the stored
                                // answer.
                                callback.invoke(origin, false, false);
                                self.getHTML5WebView().allowGeolocation = false;
                            })
                            .setPositiveButton(context.getString(R.string.set_gps_query_positive), (dialog, which) -> {
                                callback.invoke(origin, true, false);
                                self.getHTML5WebView().allowGeolocation = true;
                            })
                            .setOnCancelListener(dialog -> {
                                callback.invoke(origin, false, false);
                                self.getHTML5WebView().allowGeolocation = false;
                            })
                            .create()
                            .show();
                }
            } else
                callback.invoke(origin, allowGeolocation, false);
        }

        private HTML5WebView getHTML5WebView() {
            return HTML5WebView.this;
        }

    }
}
