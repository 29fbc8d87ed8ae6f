/*
 * Loads the "tempUrl" extra into the ButterKnife-bound WebView of aty_webview. It installs
 * NDWebViewClient in its OA mode, NDWebChromeClient and the webViewFuaction JavaScript bridge, and
 * hides the title bar's extra controls. The back key and the left button share one path: step back
 * in the WebView's history while there is any, then close.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

/**
 * The OA page in the app's usual title bar (aty_webview): back steps back in the page's history,
 * then closes; links stay inside (OA mode). Extras: "tempUrl", "temptitile".
 */
public class NewWebOaAty extends NewBaseAty {

    TextView titleTv;
    LinearLayout leftBtn;
    ImageView logistics;
    ImageView rightimg;
    Button sharebtn;
    RelativeLayout titleLayout;
    RelativeLayout layout;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_webview);
        // Binding must come before initView, which uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("tempUrl");
        String temptitle = intent.getStringExtra("temptitile");
        if (temptitle != null) titleTv.setText(temptitle);
        // The shared layout's logistics, right image and share controls are hidden here.
        logistics.setVisibility(View.GONE);
        rightimg.setVisibility(View.GONE);
        sharebtn.setVisibility(View.GONE);
        // With no URL the activity closes at once and no client or bridge is installed. finish
        // does not stop initView, hence the return.
        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.setWebViewClient(new NDWebViewClient(this, webView, titleTv, temptitle, true));
        webView.setWebChromeClient(new NDWebChromeClient(this, webView, layout, titleTv));
        // Page scripts reach the bridge as webViewFuaction; it is also given the title layout.
        webView.addJavascriptInterface(new WebView4JSFuaction(this, this, webView, titleLayout), "webViewFuaction");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is off by default in WebView; turning it on lets the page use localStorage.
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_left) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key reuses the left button's logic by passing leftBtn, so onClick
            // acts only if that view's id is btn_left. Returning true stops the default back
            // handling.
            onClick(leftBtn);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
