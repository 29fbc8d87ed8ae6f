/*
 * Loads a single sign-in page into a WebView, passing the stored owner id and house id as query
 * parameters. JavaScript is enabled and caching is off. initView runs from onCreateView right
 * after the WebView is found, because it needs that view.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.NDSharedPref;

/**
 * 环球精选 tab of ShopOderAty: the global-selection mall's pages for the user's house, signed in
 * through the same SSO page the shop's 环球精选 entry opens.
 */
public class HqjxFragment extends BaseFragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_intergal_oder, container, false);
        webView = view.findViewById(R.id.tutorialView);
        // Must follow the findViewById above, since initView configures webView.
        initView();
        return view;
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network, so the sign-in page is never served from
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        // The ids are read from NDSharedPref each time the view is created, so they match the user
        // signed in at that moment.
        webView.loadUrl("http://portal.example:81/wap_web/hqmall/SsoHqLogin.shtml" + "?userId=" + NDSharedPref.getOwnerid()
                + "&houseId=" + NDSharedPref.getHouseId());
    }

    @Override
    protected void initListener() {
    }
}
