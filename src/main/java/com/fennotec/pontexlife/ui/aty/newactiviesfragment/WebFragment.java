/*
 * Hosts a full-page WebView that loads one URL passed in through the fragment arguments.
 * newInstance stores the URL in a Bundle. initView reads it back and hands off to webSeting, which
 * attaches the chrome and page clients and a JavaScript bridge, tunes the WebView settings and
 * finally starts the load with a custom User-Agent header. loadData does nothing, so initView is
 * the only place the page is fetched, and it needs webView and webviewLayout already bound.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends NewBaseFragment implements View.OnKeyListener{
    WebView webView;
    RelativeLayout webviewLayout;

    private View view;
    private String url;


    /**
     * Use this factory rather than the bare constructor, because initView reads the "url" argument
     * and getArguments() is null for a fragment created without arguments.
     */
    public static WebFragment newInstance(String weburl){
        Bundle bundle=new Bundle();
        bundle.putString("url",weburl);
        WebFragment webFragment=new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }
    @Override
    protected void loadData() {

    }
    @Override
    protected void initView() {
        url=getArguments().getString("url");
        webSeting();
    }
    private void webSeting() {

        NDWebViewClient client = new NDWebViewClient(getActivity(), webView, null, null);
        NDWebChromeClient chromeClient = new NDWebChromeClient(getActivity(), webView, webviewLayout);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(client);

        // Returning true consumes long presses, so the WebView shows no default long-press action
        // such as text selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // onKey below returns false, so key events still reach the WebView's own handling.
        webView.setOnKeyListener(this);

        // Pages loaded here can call the bridge object's exposed methods through the global name
        // webViewFuaction. This works because JavaScript is enabled further down, before loadUrl
        // runs.
        webView.addJavascriptInterface(new WebView4JSFuaction(getActivity(), getActivity(), webView, null), "webViewFuaction");

        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode lays the page out at its declared width and
        // then scales it to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 8 * 1024 * 1024 caps the application cache at 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);

        webSettings.setJavaScriptEnabled(true);

        // The map is sent as extra headers with this load request, replacing the User-Agent with a
        // fixed desktop browser string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 SampleBrowser");
        webView.loadUrl(url, map);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public int getLayout() {
        return R.layout.aty_webviewfragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
