/*
 * Hosts a web page in a WebView with a title bar, a chrome client and a JavaScript bridge object
 * exposed as webViewFuaction. initView takes the start URL (passed through
 * WebViewUtils.setChannelToken) and the title from the intent, and initWedView configures the
 * WebView and loads that URL. MyWebViewClient hands tel and sms links to the phone and messaging
 * apps and loads every other link itself, after setBridgeFor decides whether the new page keeps
 * the bridge. It also records matching URLs in the static mList. The back button and the back key
 * share onSysBackClick, which uses mList and the isWeb flag to choose between going back,
 * reloading the start URL and closing.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.fennotec.pontexlife.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WebUtilityAty extends NewBaseAty {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    RelativeLayout titleLayout;
    @BindView(R.id.webview_layout)
    RelativeLayout layout;
    @BindView(R.id.tutorialView)
    WebView webView;

    private String url = "";
    private String title = "";
    /**
     * Set when back has reloaded the start URL; the next back press then closes the screen.
     */
    private boolean isWeb = false;
    private WebView4JSFuaction fuaction;

    /**
     * Static list of clicked URLs that pass the host test in shouldOverrideUrlLoading; initView
     * empties it, and onSysBackClick trims or clears it.
     */
    public static List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_webview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // A fresh list on each launch, so URLs recorded by an earlier instance do not affect this
        // screen's back handling.
        mList = new ArrayList<>();
        if(getIntent().hasExtra("tempUrl"))
        {
            url = getIntent().getStringExtra("tempUrl");
            url = WebViewUtils.setChannelToken(url);
        }
        if(getIntent().hasExtra("temptitile")) {
            title = getIntent().getStringExtra("temptitile");
        }
        LogUtils.i("打开的url",url);
        initWedView();
    }

    //初始化webview设置
    private void initWedView(){
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setWebChromeClient(new NDWebChromeClient(this, webView, layout));
        // The bridge object is kept in a field so setBridgeFor can attach it again after it has
        // been removed.
        fuaction = new WebView4JSFuaction(this,this,webView,titleLayout);
        webView.addJavascriptInterface(fuaction,"webViewFuaction");
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);

        // 页面适配屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setAllowFileAccess(false);
        settings.setDisplayZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(false);

        // Geolocation data is stored under the app's private database directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        onSysBackClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back key-down, including repeats from holding the key, runs onSysBackClick and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onSysBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean onSysBackClick() {
        // After back has reloaded the start URL, the next back closes the screen instead of
        // walking further history.
        if (isWeb) {
            isWeb = false;
            finish();
            return true;
        }
        if (webView.canGoBack()) {
            // The bridge is set for the previous history entry (current index minus one) before
            // going back, because a history step does not pass through shouldOverrideUrlLoading.
            setBridgeFor(webView.copyBackForwardList().getItemAtIndex(webView.copyBackForwardList().getCurrentIndex() - 1).getUrl());
            if (Utils.isLiet(mList)) {
                LogUtils.i("历史url", mList.size());
                // For example, with 4 recorded URLs back goes one step and leaves 3; the next back
                // clears the list, reloads the start URL and sets isWeb; the back after that
                // finishes.
                if (mList.size() > 3) {
                    setTitle(title);
                    webView.goBack();
                    mList.remove(mList.size() - 1);
                } else {
                    mList.clear();
                    LogUtils.i("返回加载的url", url);
                    setBridgeFor(url);
                    webView.loadUrl(url);
                    isWeb = true;
                }
                return true;
            } else {
                setTitle(title);
                webView.goBack();
                return true;
            }
        } else {
            finish();
            return true;
        }
    }

    /**
     * Gives the JS bridge to the page about to load when it is one of the app's own (on its hosts, *.example, or on the
     * host this screen opened with, a tile's partner page), and takes it away for a page of another site.
     */
    private void setBridgeFor(String page) {
        String host = Uri.parse(page).getHost();
        // Pages on the start URL's host keep the bridge; an empty start URL has no host, so for it
        // only the suffix test can match.
        if (host != null && (host.endsWith(".example") || host.equals(Uri.parse(url).getHost()))) {
            webView.addJavascriptInterface(fuaction, "webViewFuaction");
        } else {
            webView.removeJavascriptInterface("webViewFuaction");
        }
    }

    private class MyWebViewClient extends WebViewClient {
        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * Always returns true, so the WebView never follows a link by itself; each branch handles
         * the link or loads it explicitly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("tel")) {
                // "tel:123" splits into two parts and dials tel:123; "tel:" splits into just
                // "tel", so only the empty-number toast is shown.
                String[] split = url.split(":");
                Intent callIntent = new Intent(Intent.ACTION_CALL);//利用隐式意图来拨打电话
                if (split.length == 2) {
                    callIntent.setData(Uri.parse("tel:" + split[1]));
                    context.startActivity(callIntent);
                } else {
                    NDToast.showToast("电话号码为空");
                }
            } else if (url.startsWith("sms")) {
                String[] split = url.split(":");
                // "sms:555" opens smsto:555; a link with nothing after the colon opens smsto: with
                // no recipient.
                Uri uri = Uri.parse("smsto" + ":" + (split.length > 1 ? split[1] : ""));
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(sendIntent);
            } else {
                // The bridge is granted or withdrawn before the load starts, so the new page sees
                // the right interfaces from its first script.
                setBridgeFor(url);
                view.loadUrl(request.getUrl().toString());
            }
            Log.i("w2222222222", request.getUrl().toString());
            // The check runs after the branches above, so tel and sms links containing this text
            // are recorded too.
            if (request.getUrl().toString().contains("icbc.com.cn")) {
                LogUtils.i("添加", url);
                mList.add(request.getUrl().toString());
                LogUtils.i("添加hou", mList.size());
            }

            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A title from the intent wins; otherwise the page's own title is used, or an empty
            // string when it has none.
            tvTitle.setText(TextUtils.isEmpty(title)?(webView.getTitle() != null ? webView.getTitle() : ""):title);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other sub-resources are ignored; only a failed main
            // page triggers an error page.
            if (!request.isForMainFrame()) {
                return;
            }
            if (!SystemUtils.isNetworkAvailable()) {
                LogUtils.e("webView", "CordovaWebView error");
                NDToast.showToast("网络链接异常请检查网络");
                // Both branches set the static WebViewTempAty.iserrorload flag before loading a
                // local error page.
                WebViewTempAty.iserrorload = true;
                webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
            }
            else {
                WebViewTempAty.iserrorload = true;
                webView.loadUrl("file:///android_asset/serviceEerrorHtml.html"); // 服务器异常页面
            }
        }
    }

}
