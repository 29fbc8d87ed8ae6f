/*
 * Shows a web page in an embedded WebView, using a title and URL taken from the starting intent.
 * onCreate binds the views, finds the WebView and its container by id, attaches the back-button
 * listener and reads the extras. initWebView then installs the view client, the chrome client and
 * a JavaScript bridge before loading the page, and an empty URL closes the activity at once. The
 * back key moves through the WebView history before it finishes the screen, and onDestroy detaches
 * and destroys the WebView.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述:便民服务网页
 */

public class ConvenienceListWebAty extends NewBaseAty implements View.OnClickListener {

    public static final int SCANNIN_GREQUEST_CODE = 1;
    @BindView(R.id.webview_layout)
    RelativeLayout webviewLayout;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Found by id in findViewById() rather than by ButterKnife. It stays null until that runs, and
     * initWebView depends on it.
     */
    private WebView webView;
    /**
     * Holds this activity so it can be passed as the click listener in initListener.
     */
    private ConvenienceListWebAty aty;
    //标题
    private String title = null;


    //页面Url
    private String url = new String();


    private RelativeLayout layout;

    protected final ExecutorService threadPool = Executors.newCachedThreadPool();	 //线程池


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_webview);
        // Must run before initListener, which uses the btnLeft field bound here.
        ButterKnife.bind(this);
        aty = this;
        // The order matters: initView ends in initWebView, which needs webView and layout to be
        // set by findViewById first.
        findViewById();
        initListener();
        initView();
    }

    protected void findViewById() {
        // Looks up the same id that ButterKnife binds to webviewLayout. This reference is the one
        // handed to the chrome client.
        layout = (RelativeLayout) findViewById(R.id.webview_layout);
        webView = (WebView) findViewById(R.id.tutorialView);
    }

    protected void initListener() {
        btnLeft.setOnClickListener(aty);
    }

    @Override
    protected void initView() {
        Intent mInten = getIntent();
        try {
            // title stays null if the extra is absent. It is passed on to NDWebViewClient and
            // restored by setTitle on back navigation.
            title = mInten.getStringExtra("temptitile");    //得到页面标题
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        int type = mInten.getIntExtra("临时类型", 0); //得到临时值类型

        // initWebView checks this value with SystemUtils.isEmpty before anything is loaded.
        url = mInten.getStringExtra("tempUrl");    //得到url地址
        initWebView();
    }

    private void initTitle() {

        boolean mTag = SystemUtils.isNetworkAvailable();
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setText("关闭");
        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ConvenienceListWebAty.this.finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // webView is null only if onCreate never reached findViewById.
            if (webView != null) {
                //先从父布局移除再销毁
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                // Stops and clears the view before destroy, because a WebView must not be used
                // once destroy() has been called.
                webView.stopLoading();
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到广播后重新加载网页
     */
    private BroadcastReceiver locationRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Reloads from the current url field and installs the clients, bridge and settings
            // again.
            initWebView();

        }
    };

    //加载网页
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        LogUtils.i("ConvenienceListWebAty open url", url);
        // Returns before the WebView is touched, so a missing URL closes the screen instead of
        // loading nothing.
        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }

        /**拦截长按事件*/
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            // Returning true consumes the long press, so the WebView's own long-press handling
            // does not run.
            @Override
            public boolean onLongClick(View v) {
                return true;

            }
        });
        NDWebViewClient webViewClient = new NDWebViewClient(ConvenienceListWebAty.this, webView, tvTitle, title);
        NDWebChromeClient chromeClient = new NDWebChromeClient(ConvenienceListWebAty.this, webView, layout);
        webView.setWebViewClient(webViewClient);        //配置WebViewClient对象对WebView的界面进行管理
        webView.setWebChromeClient(chromeClient);
        // Page scripts can reach the bridge object under the name webViewFuaction. Scripts run
        // only because JavaScript is enabled below, before loadUrl.
        webView.addJavascriptInterface(new WebView4JSFuaction(ConvenienceListWebAty.this, ConvenienceListWebAty.this, webView, null), "webViewFuaction");
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        // These headers are sent with this load request and replace the default User-Agent with a
        // fixed desktop-style string.
        Map<String, String> additionalHttpHeaders = new HashMap<>();
        additionalHttpHeaders.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 ExampleBrowser");
        webView.loadUrl(url, additionalHttpHeaders);
    }

    // 返回
    private boolean onSysBackClick() {
        // Steps back one entry and resets the activity title to the intent title. With no history,
        // the activity finishes.
        if (webView.canGoBack()) {
            setTitle(title);
            webView.goBack();
            return true;
        } else {
            finish();
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled, so holding the key does not step back
        // repeatedly. The back key is always consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (!onSysBackClick())
                onSysBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only btn_left is registered with this listener, in initListener.
        switch (view.getId()) {
            case R.id.btn_left:
                //取消操作，返回上一个activity
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
