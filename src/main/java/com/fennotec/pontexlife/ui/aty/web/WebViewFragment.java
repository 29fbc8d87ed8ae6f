/*
 * Shows the user's orders page in a WebView inside a fragment; onCreateView runs findViewById
 * before initView, because initView needs the views. The page URL carries the owner id as its
 * "data" query value. The id is wrapped in JSON, then in a ParamBean, and then AES-encrypted with
 * AES.sKey. The web client, chrome client and webViewFuaction JavaScript bridge are the shared
 * NDWebView classes.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.order.MyorderdataBean;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

/**
 * The first page of the service orders (邦维修|邦家政): the user's house-service orders, a web page
 * that takes the user id as the usual encrypted "data" parameter.
 */
public class WebViewFragment extends BaseFragment {

    /**
     * The inflated root, kept so that findViewById can search inside it.
     */
    private View parentView;
    private WebView webView;
    private RelativeLayout layout;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: findViewById fills layout and webView before initView uses them.
        parentView = inflater.inflate(R.layout.aty_webviewfragment, container, false);
        findViewById();
        initListener();
        initView();
        return parentView;
    }

    @Override
    protected void findViewById() {
        layout = parentView.findViewById(R.id.webview_layout);
        webView = parentView.findViewById(R.id.tutorialView);
    }

    @Override
    protected void initView() {
        webView.setWebViewClient(new NDWebViewClient(getActivity(), webView));
        webView.setWebChromeClient(new NDWebChromeClient(getActivity(), webView, layout));
        // Unlike the activities, the bridge gets no title layout here.
        webView.addJavascriptInterface(new WebView4JSFuaction(getActivity(), getActivity(), webView, null), "webViewFuaction");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        MyorderdataBean mydata = new MyorderdataBean();
        mydata.setUserid(NDSharedPref.getOwnerid());
        ParamBean paramdata = new ParamBean();
        // The JSON of mydata becomes the param, and the string from paramdata.toString() is what
        // gets encrypted.
        paramdata.setparam(gson.toJson(mydata));
        String sendmsg = null;
        try {
            // If encryption throws, sendmsg stays null and string concatenation puts the text
            // "null" into the URL.
            sendmsg = AES.Encrypt(paramdata.toString(), AES.sKey);
        } catch (Exception e) {
            // The stack trace is printed only when LogUtils.isDebug is set.
            if (LogUtils.isDebug) e.printStackTrace();
        }
        // Runs on every view creation, so a recreated view repeats the encryption and the load.
        webView.loadUrl("http://app.example:81/wap_web/order/getMyServerListHtml.shtml?data=" + sendmsg);
    }

    @Override
    protected void initListener() {
    }
}
