/*
 * Shows one rental or sales web page inside a tab fragment. newInstance stores a position and a
 * type as arguments. onActivityCreated reads them back, picks the URL from the pair, then calls
 * initView(). initView wires the web clients to the views bound in onCreateView and loads the page
 * with extra request headers. The WebView is stopped and destroyed in onDestroy.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewBfcFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener ,SoftKeyboardUtil.OnSoftKeyboardChangeListener {

    private View view;
    WebView webView;
    RelativeLayout titleLayout;
    RelativeLayout layout;
    TextView tvTitle;
    private NDWebViewClient webClient;
    /**
     * Passed to NDWebViewClient while still null; nothing in this class assigns it.
     */
    private String temptitle=null;

    public static  String id="";


    private static final String ARG_POSITION = "position";
    private static final String ARG_TYPE = "type";

    private int position;
    /**
     * Defaults apply when no arguments were set: type 11 and position 0, which match the default
     * url below.
     */
    private int type = 11;

    private String url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=11";

    /**
     * The arguments go in a Bundle so the framework can rebuild the fragment with the same
     * position and type.
     */
    public static NewBfcFragment newInstance(int position,int type) {
        NewBfcFragment fragment = new NewBfcFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        NewBfcAty newBfcAty=new NewBfcAty();
            // The client gets the title TextView, and the chrome client gets the layout holding
            // the WebView. Both need the fields bound in onCreateView, so this must run after it.
            webClient = new NDWebViewClient(getActivity(), webView, tvTitle, temptitle);
            final NDWebChromeClient webChromeClient = new NDWebChromeClient(getActivity(), webView, layout);
            webView.setWebViewClient(webClient);
            webView.setWebChromeClient(webChromeClient);
            // The touch listener returns false, so the WebView still handles scrolling and taps.
            webView.setOnTouchListener(this);
            initWebView();
    }

    /**
     * Returning true tells any WebView that uses this client not to load any link it navigates to.
     */
    public class NDWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent i = new Intent();
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a fragment recreated by the pager reuses its loaded page
        // rather than inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_bfc, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A cached view may still be attached to its old container; a view with a parent cannot be
        // added again, so it is detached first.
        if (parent != null && view != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments getArguments() is null; the exception is caught and the field defaults
        // stay.
        try {
            position = getArguments().getInt(ARG_POSITION);
            type = getArguments().getInt(ARG_TYPE);
          LogUtils.i("position+type",position+"="+type);

        } catch (Exception e) {e.printStackTrace();}

        // Example: type 21 and position 1 give the sellParking URL with type=22. A type other than
        // 11 or 21, or an unlisted position, keeps the current url.
        if (type==11){
            switch (position){
                case 0 : url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=11";
                    break;
                case 1: url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=12";
                    break;
                case 2: url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentParking&type=13";
                    break;
            }

        }else if (type==21){
            switch (position){
                case 0 : url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=sellHouse&type=21";
                    break;
                case 1: url="http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=sellParking&type=22";
                    break;
            }
        }


        // Called only after url is chosen, so initWebView loads the right page.
        initView();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * 初始化webview加载
     */
    private void initWebView() {
        LogUtils.i("webTemp open url", url);
        // An empty URL skips all setup, including the header map and the JavaScript bridge.
        if (SystemUtils.isEmpty(url))
            return;


        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long press blocks the WebView's default long-press handling, such
                // as text selection.
                return true;
            }
        });

        //WebView加载web资源
        webView.addJavascriptInterface(new WebView4JSFuaction(getActivity(), getActivity(), webView,titleLayout), "webViewFuaction");
        // JavaScript is turned on so the page can reach the bridge object registered above under
        // the name webViewFuaction.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);


        // These headers go only with this first load; links followed later are loaded by the
        // WebView without them.
        Map<String, String> map = new HashMap<String, String>();
        map.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 PortalBrowser");

        try {
            // The token header is added only when one is stored; a failure reading it just leaves
            // the header out.
            if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                map.put("token", NDSharedPref.getToken());
            }
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        // The pattern yields 17 digits, year down to milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        map.put("timestamp", format.format(new Date()));
        webView.loadUrl(url, map);
    }

    /**
     * 停止加载并销毁webView
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading stops before destroy() so no pending request runs against a released WebView.
        webView.stopLoading();
        webView.destroy();
    }

}
