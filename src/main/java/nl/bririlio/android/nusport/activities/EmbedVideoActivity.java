/*
 * Opens a screen that loads an HTML snippet, passed as an Intent extra, into a web view and plays
 * it there. startInstance stores the snippet, and onCreate sets up the web view and loads the
 * snippet. The lifecycle methods pass resume, pause and destroy on to the web view.
 */
package nl.bririlio.android.nusport.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.views.NullSafeWebView;

/**
 * Plays a video given as an HTML embed code (an iframe or player snippet) in a web view.
 */
public class EmbedVideoActivity extends BaseActivity {

    private static final String ARG_EMBED_CODE = "ARG_EMBED_CODE";

    private NullSafeWebView webView;

    public static void startInstance(Activity activity, String embedCode) {
        Intent intent = new Intent(activity, EmbedVideoActivity.class);
        intent.putExtra(ARG_EMBED_CODE, embedCode);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_embed_video);

        webView = (NullSafeWebView) findViewById(R.id.embed_video_webview);
        // Script is allowed and media may start without a tap, so a player in the snippet can run
        // and start by itself.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The web view wraps the snippet in a page and stretches its iframe to the screen.
        webView.loadDataWithBaseURL(null, getEmbedCode(), "text/html", "UTF-8", null);
    }

    /**
     * Returns null when the extra is missing; because the method is protected, a subclass may
     * supply the snippet another way.
     */
    protected String getEmbedCode() {
        return getIntent().getStringExtra(ARG_EMBED_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the web view to pause what it can while the screen is not in the foreground.
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
