package com.gigya.socialize.android.event;

import android.webkit.WebView;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.android.GSLoginRequest;

/**
 * Stand-in for the Gigya web bridge listener, a class whose callbacks do nothing until
 * overridden: a login started from a page, its answer, and plugin events of the page.
 */
public class GSWebBridgeListener {

    public void beforeLogin(WebView webView, GSLoginRequest.LoginRequestType loginRequestType, GSObject loginParameters) {
    }

    public void onLoginResponse(WebView webView, GSResponse response) {
    }

    public void onPluginEvent(WebView webView, GSObject event, String pluginName) {
    }
}
