/*
 * Hosts an HTML5WebView that loads a single URL passed through the fragment arguments, with a
 * progress bar and a browser-like options menu. newInstance stores the URL and onCreate reads it
 * back before onCreateView loads it, so the URL must be in the arguments before the view is
 * created. A Gigya web bridge observer is tied to the fragment lifecycle, with an action handler
 * bound to this web view. The web view is paused and resumed along with the fragment, and its
 * loading progress drives the progress bar through the ProgressChangedListener callback.
 */
package nl.bririlio.android.nusport.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.managers.GigyaWebBridgeObserver;
import nl.bririlio.android.nusport.utils.NUUtil;
import nl.bririlio.android.nusport.views.HTML5WebView;
import nl.bririlio.android.nusport.views.handler.GigyaWebviewActionHandler;

public class InAppWebviewFragment extends Fragment implements HTML5WebView.ProgressChangedListener
{
    private static final String ARG_URL = "ARG_URL";

    private HTML5WebView webview;
    private ProgressBar progressBar;

    private String url;

    public static InAppWebviewFragment newInstance(String url)
    {
        InAppWebviewFragment newInstance = new InAppWebviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        newInstance.setArguments(args);

        return newInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle passedArgs = getArguments();

        if (passedArgs != null)
        {
            // If no arguments were set, url stays null.
            url = passedArgs.getString(ARG_URL, null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_in_app_webview, container, false);

        webview = (HTML5WebView) rootView.findViewById(R.id.in_app_webview);
        webview.loadUrl(url);

        progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_in_app_webview_progress);
        // Raised above the web view so it stays visible over the page.
        progressBar.bringToFront();

        setHasOptionsMenu(true);

        webview.setProgressListener(this);

        // Setup Gigya WebBridge observer
        GigyaWebBridgeObserver webBridgeObserverp = new GigyaWebBridgeObserver();
        // A new observer is created and registered each time the view is created, and it follows
        // the fragment's lifecycle events.
        webBridgeObserverp.registerObserver(getLifecycle());
        webBridgeObserverp.setActionHandler(new GigyaWebviewActionHandler(getActivity(), webview));

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Keeps the web view's paused state in step with the fragment.
        webview.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        webview.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.in_app_webview_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_webview_reload:
                webview.reload();

                return true;

            case R.id.menu_webview_back:
                webview.goBack();

                return true;

            case R.id.menu_webview_forward:
                webview.goForward();

                return true;

            case R.id.menu_webview_open_external:
                // Opens the page currently shown, which after navigation can differ from the
                // initial url.
                NUUtil.openUrlExternal(getContext(), webview.getUrl());

                return true;

            case android.R.id.home:
                getActivity().finish();

                return true;
        }

        // Items not handled here fall back to the default Fragment handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(int progress)
    {
        // progressBar is null until onCreateView has run.
        if (progressBar != null)
        {
            // At 100 the bar is hidden and reset to 0, so the next load starts from an empty bar;
            // a value such as 40 shows the bar at 40.
            if (progress >= 100)
            {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
            else
            {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }
    }
}
