/*
 * Loads the page from the "url" extra into a WebView with JavaScript and DOM storage turned on. A
 * plain WebViewClient keeps followed links inside the view instead of handing them to another app.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * The Alipay web cashier (PayService.h5Pay): shows the order's pay page given as "url".
 */
public class H5PayAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    WebView payWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_h5pay);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付宝支付");
        String url = getIntent().getStringExtra("url");
        WebSettings settings = payWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        payWebView.setWebViewClient(new WebViewClient());
        // Without a "url" extra the WebView stays blank.
        if (url != null) payWebView.loadUrl(url);
    }

    /**
     * Goes back through the page history first and closes the screen only when there is no page
     * left to go back to.
     */
    public void onClick() {
        if (payWebView.canGoBack()) {
            payWebView.goBack();
        } else {
            finish();
        }
    }
}
