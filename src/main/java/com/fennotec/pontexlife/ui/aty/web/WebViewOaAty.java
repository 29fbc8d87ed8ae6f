/*
 * Finds its views by id in aty_interwebview and reads "tempUrl", "fromnum" and "temptitile" from
 * the intent. It loads the URL with NDWebViewClient in OA mode, NDWebChromeClient and the
 * webViewFuaction bridge. The back key steps back through the WebView's history and closes only
 * when none is left. The title bar's back area closes at once.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

/**
 * The web page of the staff's office system (OA) and of pages pushed to staff: it keeps every
 * link inside itself (NDWebViewClient in its OA mode) instead of opening a new WebViewTempAty.
 * Extras: "tempUrl" (the page), "temptitile" (a first title), "fromnum" (the caller).
 */
public class WebViewOaAty extends NewBaseAty implements View.OnClickListener {

    TextView titleTv;
    RelativeLayout titleLayout;
    WebView webView;
    RelativeLayout webviewLayout;

    private String url;
    /**
     * Read from the intent; 0 when the extra is absent.
     */
    private int fromnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_interwebview);
        initView();
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.title_tv);
        titleLayout = findViewById(R.id.title);
        webView = findViewById(R.id.tutorialView);
        webviewLayout = findViewById(R.id.webview_layout);
        findViewById(R.id.back_layout).setOnClickListener(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("tempUrl");
        fromnum = intent.getIntExtra("fromnum", 0);
        String temptitle = intent.getStringExtra("temptitile");
        if (temptitle != null) titleTv.setText(temptitle);
        // With a missing or empty URL the activity closes and nothing is loaded; the return keeps
        // the rest of initView from running.
        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.setWebViewClient(new NDWebViewClient(this, webView, titleTv, temptitle, true));
        webView.setWebChromeClient(new NDWebChromeClient(this, webView, webviewLayout));
        // Page scripts reach the bridge as webViewFuaction; it is also given the title layout.
        webView.addJavascriptInterface(new WebView4JSFuaction(this, this, webView, titleLayout), "webViewFuaction");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // setSaveFormData(false) stops the WebView from storing form entries for later autofill.
        settings.setSaveFormData(false);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            // Closes without stepping back through page history, unlike the back key.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // History comes first: while canGoBack is true each back press goes one page back and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, back finishes directly and is consumed rather than passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
