// Stand-in for the smart-home web container module's page (route tuyaweb), which is not in this project (see
// README): a plain page with the given title ("Title") over a WebView that loads the given address ("Uri").
package com.tuya.smart.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title)) {
            TextView bar = new TextView(this);
            bar.setText(title);
            root.addView(bar);
        }
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient());
        root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String uri = getIntent().getStringExtra("Uri");
        if (!TextUtils.isEmpty(uri)) web.loadUrl(uri);
    }
}
