package com.fennotec.androidsdk.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * The points mall's bridge ("html5"): the same actions as the app's other pages' bridge
 * (WebView4JSFuaction's doAction), for a page shown without a title bar.
 */
public class WebViewIntegralJSFuaction extends WebView4JSFuaction {

    public WebViewIntegralJSFuaction(Context context, Activity activity, WebView webView) {
        super(context, activity, webView, null);
    }
}
