/*
 * Shows a web page named by the "tempUrl" intent extra in a WebView, under a title bar with back,
 * share, logistics and rent or sell tab buttons. onCreate binds the views and calls initView.
 * initView reads the intent extras, chooses the visible buttons and the WebViewClient by testing
 * substrings of the url, then calls initWebView, which sets up the WebView and loads the url with
 * extra request headers. The url field is the state shared by all of these: the tab clicks
 * overwrite it and call initWebView again, while the back handling and share read it. A broadcast
 * receiver and a sticky WebBus event also re-run initWebView; EventBus registration happens in
 * onResume and is undone in onDestroy.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.order.MyorderdataBean;
import com.fennotec.pontexlife.model.paymodel.FacepayBean;
import com.fennotec.pontexlife.module.eventbus.WebBus;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewTempAty extends NewBaseAty implements View.OnClickListener, View.OnTouchListener,
        SoftKeyboardUtil.OnSoftKeyboardChangeListener {


    /**
     * Static, so it is shared by every open instance. When true, onSysBackClick closes the screen
     * instead of going back in history; onDestroy resets it to false.
     */
    public static Boolean iserrorload = false;
    /**
     * Static and overwritten from the "id" extra each time initView runs, so the most recently
     * opened instance wins; it is null when the extra is absent.
     */
    public static String id = "";
    /**
     * Defaults to true when the "isActivity" extra is absent.
     */
    public static boolean isActivity = false;
    @Bind(R.id.btn_left)
    LinearLayout leftBtn;
    @Bind(R.id.wv_webcontent)
    WebView webView;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.layout_cantaionLoadingPage)
    RelativeLayout layout;
    @Bind(R.id.img_right)
    ImageView rightimg;
    @Bind(R.id.layout_title)
    RelativeLayout titleLayout;
    @Bind(R.id.logistics)
    ImageView logistics;
    @Bind(R.id.btn_rightshare)
    Button sharebtn;


    @Bind(R.id.z_rent)
    TextView z_rent;

    @Bind(R.id.h_rent)
    TextView h_rent;

    @Bind(R.id.parking_space)
    TextView parking_space;

    @Bind(R.id.rentlayput)
    LinearLayout rentlayput;

    @Bind(R.id.sell_secondary)
    TextView sellsecondary;

    @Bind(R.id.sell_pspace)
    TextView sellpspace;

    @Bind(R.id.selllayput)
    LinearLayout selllayput;





    private Boolean isRefresh;

    /**
     * Passed to setTitle by onSysBackClick just before it navigates back in history.
     */
    private String title = null;
    /**
     * Read from the extra spelled "temptitile" and handed to NDWebViewClient together with the
     * title view.
     */
    private String temptitle = null;
    /**
     * Starts empty, so the contains() checks in initView work when no "tempUrl" extra was sent;
     * initWebView then closes the screen on the empty url.
     */
    private String url = new String();
    /**
     * A value of 1 or 2 makes back navigation open a new instance of this screen instead of using
     * WebView history; any other value uses the history. It is set back to 0 after use.
     */
    private int fromnum = 0;
    private String shareTitle;
    private String type = "";
    private NDWebViewClient webClient;

    // 收到广播后关闭加载框并重新加载网页
    private BroadcastReceiver locationRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            initWebView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_webview);
        // Binding must come before initView, because initView reads the bound views straight away.
        ButterKnife.bind(this);

        // 监听键盘弹出方法回调
        SoftKeyboardUtil.observeSoftKeyboard(WebViewTempAty.this,this);

        //webview打开时，键盘弹出不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        initView();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();

        // If reading any extra throws, the fields read after it keep their defaults, and the view
        // setup below still runs.
        try {

            fromnum = intent.getIntExtra("fromnum", 0);
            temptitle = intent.getStringExtra("temptitile");
            // type stays null when the extra is missing; initWebView checks for null before
            // comparing it.
            type = intent.getStringExtra("type");

            id = intent.getStringExtra("id");


            isRefresh = intent.getBooleanExtra("isRefresh", true);
            isActivity = intent.getBooleanExtra("isActivity", true);
            shareTitle = intent.getStringExtra("shareTitle");

        } catch (Exception e) {

            e.printStackTrace();
        }

        leftBtn.setVisibility(View.VISIBLE);
        rightimg.setVisibility(View.GONE);
        //-------------------打开一个临时界面
        intent.getIntExtra("临时类型", 0);
        // Only urls on the app's own hosts pass through WebViewUtils.setChannelToken; other urls
        // load exactly as given.
        if (intent.hasExtra("tempUrl")) {
            url = intent.getStringExtra("tempUrl");
            if (isOwnPage(url)) {
                url = WebViewUtils.setChannelToken(url);
            }
        }


        // These are plain substring tests on the whole url, query string included, so a query
        // value containing one of these words also shows the share button.
        if (url.contains("showRentView")) {
            sharebtn.setVisibility(View.VISIBLE);
        }

        if (url.contains("showSellView") || url.contains("showTourProject") ||
                url.contains("selectVoteH5") || url.contains("bbtDetails") ||
                url.contains("template/active")) {
            sharebtn.setVisibility(View.VISIBLE);
        }

        if (url.contains("getActivityInfoHtml")) {

            sharebtn.setVisibility(View.VISIBLE);
        }

        // Order detail pages get the logistics button; its click handler reads the current order
        // id from shared preferences, not from this url.
        if (url.contains("order/getOrderInfo.shtml")) {
            logistics.setVisibility(View.VISIBLE);
        }


        if (url.contains("http://www.mall.example/wap/orders/orders?userToken=")) {

        }

        // Only the first matching substring logs an event, and each event carries the stored phone
        // number. For example, a url containing both "tour" and "activity" logs only the "jply"
        // event.
        if (url.indexOf("tour") != -1) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phone", NDSharedPref.getPhonenum());
            MobclickAgent.onEvent(this, "jply", map);
        } else if (url.indexOf("activity") != -1) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phone", NDSharedPref.getPhonenum());
            MobclickAgent.onEvent(this, "activity_see", map);
        } else if (url.indexOf("bangtai/rental") != -1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", NDSharedPref.getPhonenum());
            MobclickAgent.onEvent(this, "bangtai_phone", map);
        }


        // The first three branches all build the five-argument client with true; only urls that
        // match none of the listed substrings get the four-argument client. "template/active" urls
        // already match "active" in the first branch.
        if (url.indexOf("www.mall.example") != -1 || url.indexOf("active") != -1) {
            webClient = new NDWebViewClient(this, webView, titleTv, temptitle, true);
        } else if (url.indexOf("SsoHqLogin") != -1) {
            webClient = new NDWebViewClient(this, webView, titleTv, temptitle, true);
        } else if (url.indexOf("selectVoteH5") != -1 || url.indexOf("hongbao.sc") != -1
                || url.indexOf("getActivityInfoHtml") != -1 || url.contains("pay.partner") ||
                url.contains("sunshineProperty") || url.contains("icbcServices")){
            webClient = new NDWebViewClient(this, webView, titleTv, temptitle, true);
        } else {
            webClient = new NDWebViewClient(this, webView, titleTv, temptitle);
        }
        // The chrome client is given the loading-page layout that it manages.
        NDWebChromeClient webChromeClient = new NDWebChromeClient(this, webView, layout);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(webChromeClient);

        webView.setOnTouchListener(this);
        // Runs after both clients are installed, so the first load already goes through them.
        initWebView();
    }

    @Override
    protected void onResume() {
        // Cleared on every resume; onTouch sets it to true again when a finger lifts from the
        // page.
        WebViewMainFragment.isclick = false;
        webView.onResume();
        super.onResume();

        // onResume runs every time the screen comes back to the front, and EventBus throws if the
        // same subscriber registers twice. Because LoadUrl is a sticky subscriber, registering
        // delivers the last posted WebBus at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped, cleared and destroyed.
            // The static flags are reset here because they outlive this instance.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            WebViewMainFragment.isclick = false;
            iserrorload = false;
            fromnum = 0;
            EventBus.getDefault().unregister(this);
            // Any Throwable from destroy is caught and printed, so the rest of onDestroy is not
            // interrupted.
            try {
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts a new instance of this screen with no extras and closes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromnum == 1) {
            Intent intent = new Intent(WebViewTempAty.this, WebViewTempAty.class);
            startActivity(intent);
            finish();
            fromnum = 0;

        } else if (keyCode == KeyEvent.KEYCODE_BACK && fromnum == 2) {
            // Builds JSON holding the owner id, wraps it in a ParamBean and AES-encrypts its
            // string form with AES.sKey, then appends the result as the "data" query value. If
            // encryption throws, result stays null and string concatenation appends the text
            // "null".
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            MyorderdataBean myorderdataBean = new MyorderdataBean();
            myorderdataBean.setUserid(NDSharedPref.getOwnerid());
            String orderbean = gson.toJson(myorderdataBean);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(orderbean);
            String result = null;
            try {
                result = AES.Encrypt(paramBean.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(WebViewTempAty.this, WebViewTempAty.class);
            intent.putExtra("tempUrl", "http://life.portal.example:81/wap_web/order/getMyServerListHtml.shtml" + "?data=" + result);
            startActivity(intent);
            finish();
            fromnum = 0;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //如果网页可以后退则后退,否则直接finish()
            return onSysBackClick();
        }
        // Key events other than back, and back presses whose repeat count is above 0, reach the
        // default handling here. The fromnum 1 and 2 branches also fall through to this line after
        // finishing.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from initView, from the tab clicks, from the broadcast receiver and from LoadUrl.
     * Each call applies the type layout again, re-adds the JavaScript interface and the listeners,
     * and loads url with freshly built headers.
     */
    private void initWebView() {
        if (type != null) {
            // A type of "11" shows the rent tab bar and "21" shows the sell tab bar, each in place
            // of the title text; any other type changes neither.
            if (!type.equals("") && type.equals("11")) {
                rentlayput.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.GONE);
            }
            if (!type.equals("") && type.equals("21")) {
                selllayput.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.GONE);
            }

        }

        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }

        // SavePic, called further down in this method, installs its own long-click listener, which
        // replaces this one because a view holds only one.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The object is exposed to page scripts under the name "webViewFuaction" and is given the
        // title layout.
        WebView4JSFuaction webviewWebView4JSFuaction = new WebView4JSFuaction(this, this, webView, titleLayout);
        webView.addJavascriptInterface(webviewWebView4JSFuaction, "webViewFuaction");

        WebSettings settings = webView.getSettings();
        // Logs the default user agent. The User-Agent header added below is sent only with the
        // request made by this loadUrl call.
        String mUserAgent = settings.getUserAgentString();
        Log.e("mUserAgent", mUserAgent);// 获取默认userAgent

        settings.setUseWideViewPort(true); //设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLoadWithOverviewMode(true);// 是否使用预览模式加载界面。
        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(false); // 不允许加载本地文件html  file协议

        settings.setAppCacheEnabled(false);  // 不开启缓存模式

        settings.setAllowFileAccess(true);

        settings.setSaveFormData(false);  // 不保存表单数据

        settings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // 长按事件处理
        SavePic();

        // These headers go only with this one loadUrl request, not with subresources or pages
        // reached later by links.
        Map<String, String> header = new HashMap<String, String>();
        header.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 ExampleBrowser");
        String token = "";
        try {
            // The token header is sent only when a stored token exists and the url is on an own
            // host. If reading the token throws, the page still loads without it.
            if (!SystemUtils.isEmpty(NDSharedPref.getToken()) && isOwnPage(url)) {
                token = NDSharedPref.getToken();
                header.put("token", token);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // The pattern yields 17 digits: a four-digit year, two digits each for month, day, hour,
        // minute and second, then three for milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String datastr = format.format(date);
        header.put("timestamp", datastr);
        // 服务器缓存cookie记录用户登录状态
        String cookie = NDSharedPref.getCOOKIE();
        // The stored cookie is attached only for the app's own hosts.
        if (isOwnPage(url)) {
            header.put("Cookie", cookie);
        }
        webView.loadUrl(url, header);
    }

    /**
     * The app's own pages, those on its hosts (*.example): only they get the session token and cookie.
     */
    private boolean isOwnPage(String page) {
        return String.valueOf(Uri.parse(page).getHost()).endsWith(".example");
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_left:
                // Mirrors onKeyDown for fromnum 1 and 2, so the on-screen back button and the
                // hardware back key lead to the same screen.
                if (fromnum == 1) {
                    Intent intnet = new Intent(WebViewTempAty.this, WebViewTempAty.class);
                    startActivity(intnet);
                    finish();
                    fromnum = 0;
                } else if (fromnum == 2) {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    MyorderdataBean myorderdataBean = new MyorderdataBean();
                    myorderdataBean.setUserid(NDSharedPref.getOwnerid());
                    String orderbean = gson.toJson(myorderdataBean);
                    ParamBean paramBean = new ParamBean();
                    paramBean.setparam(orderbean);
                    String result = null;
                    try {
                        result = AES.Encrypt(paramBean.toString(), AES.sKey);
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent1 = new Intent(WebViewTempAty.this, WebViewTempAty.class);
                    intent1.putExtra("tempUrl", "http://life.portal.example:81/wap_web/order/getMyServerListHtml.shtml" + "?data=" + result);
                    startActivity(intent1);
                    finish();
                    fromnum = 0;
                } else if (url.indexOf("bulletin/bulletinShow.shtml") != -1) {
                    finish();
                } else {
                    //如果网页可以后退则后退,否则直接finish()
                    onSysBackClick();
                }
                break;
            case R.id.img_right:
                finish();
                break;

            case R.id.z_rent:
                // Setting url and then calling initWebView loads the chosen tab; the three tabs
                // are then restyled so that only the selected one has base_color text. Because
                // these urls contain "type", onSysBackClick closes the screen instead of going
                // back.
                url = "http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=11";

                initWebView();
                z_rent.setBackgroundResource(R.drawable.sel_left);
                z_rent.setTextColor(getResources().getColor(R.color.base_color));

                h_rent.setBackgroundResource(R.drawable.btn_whites);
                h_rent.setTextColor(getResources().getColor(R.color.white));

                parking_space.setBackgroundResource(R.drawable.emp_right);
                parking_space.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.h_rent:
                url = "http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=12";

                initWebView();
                z_rent.setBackgroundResource(R.drawable.emp_left);
                z_rent.setTextColor(getResources().getColor(R.color.white));

                h_rent.setBackgroundResource(R.color.white);
                h_rent.setTextColor(getResources().getColor(R.color.base_color));
                parking_space.setBackgroundResource(R.drawable.emp_right);
                parking_space.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.parking_space:
                url = "http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=rentParking&type=13";

                initWebView();
                z_rent.setBackgroundResource(R.drawable.emp_left);
                z_rent.setTextColor(getResources().getColor(R.color.white));
                h_rent.setBackgroundResource(R.drawable.btn_whites);
                h_rent.setTextColor(getResources().getColor(R.color.white));

                parking_space.setBackgroundResource(R.drawable.sel_right);
                parking_space.setTextColor(getResources().getColor(R.color.base_color));
                break;

            // Same pattern as the rent tabs, but with the two sell tabs.
            case R.id.sell_secondary:
                url = "http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=sellHouse&type=21";

                initWebView();
                sellsecondary.setBackgroundResource(R.drawable.sel_left);
                sellsecondary.setTextColor(getResources().getColor(R.color.base_color));

                sellpspace.setBackgroundResource(R.drawable.emp_right);
                sellpspace.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.sell_pspace:
                url = "http://life.portal.example:81/wap_web/rental/toRentalPortal.shtml?rentalUrl=sellParking&type=22";

                initWebView();
                sellsecondary.setBackgroundResource(R.drawable.emp_left);
                sellsecondary.setTextColor(getResources().getColor(R.color.white));

                sellpspace.setBackgroundResource(R.drawable.sel_right);
                sellpspace.setTextColor(getResources().getColor(R.color.base_color));
                break;

            // The stored current order id goes into a FacepayBean, which is turned into JSON,
            // wrapped, AES-encrypted and sent as "data" to a new instance of this screen; this
            // screen stays open. An empty id, or any exception in these steps, shows the same
            // toast instead.
            case R.id.logistics:
                try {
                    if (!SystemUtils.isEmpty(NDSharedPref.getOrderidnow())) {
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        FacepayBean fplunbean = new FacepayBean();
                        fplunbean.setWeborder(NDSharedPref.getOrderidnow());
                        String strfplunbean = gson.toJson(fplunbean);
                        ParamBean paramBean = new ParamBean();
                        paramBean.setparam(strfplunbean);
                        String result = null;
                        try {
                            result = AES.Encrypt(paramBean.toString(), AES.sKey);
                        } catch (Exception e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }
                        Intent intentlun = new Intent(this, WebViewTempAty.class);
                        intentlun.putExtra("tempUrl", "http://life.portal.example:81/wap_web/order/selectOrderNodeInfo.shtml" + "?data=" + result);
                        startActivity(intentlun);
                    } else {
                        toast("订单出现异常，请返回重试");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    toast("订单出现异常，请返回重试");
                }
                break;

            case R.id.btn_rightshare:
                // The theme is set before the share screen starts.
                setTheme(R.style.AppTheme);
                intent = new Intent(this, ShareAty.class);

                // share=1 is added with "&" when the url already has a query and with "?"
                // otherwise. For example, ".../a?id=3" becomes ".../a?id=3&share=1".
                if (url.contains("?")) {
                    intent.putExtra("TargetUrl", url + "&share=1");
                } else {
                    intent.putExtra("TargetUrl", url + "?share=1");
                }
                intent.putExtra("title", shareTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP has an effect. Returning false leaves the touch to the WebView, so
        // scrolling and taps still work.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            WebViewMainFragment.isclick = true;
        }
        return false;
    }

    private boolean onSysBackClick() {
        // The screen closes when there is no history, when the error flag is set, or when the url
        // contains "type", such as the tab urls. Otherwise it goes back and switches the cache
        // mode to prefer cached copies, and that mode stays in force for later loads. Both paths
        // return true, so the key event is consumed.
        if (!webView.canGoBack() || iserrorload || url.contains("type")) {
            finish();
            return true;
        } else {
            setTitle(title);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.goBack();
            return true;
        }
    }

    /**
     * 广播状态处理
     *
     * @param webBus
     */
    @Subscribe(sticky = true)
    public void LoadUrl(WebBus webBus) {
        if (webBus.isLoad()) {
            // After reloading, initWebView loads url again with fresh headers. About 500 ms later
            // the history is cleared, so canGoBack turns false and the next back press closes the
            // screen.
            webView.reload();
            initWebView();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.clearHistory();
                }
            }, 500);
        }
    }

    /**
     * Required by the keyboard listener registered in onCreate and takes no action; with
     * SOFT_INPUT_ADJUST_NOTHING the layout does not move either.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

    }

    /*****
     * 拦截网页内容上的长按事件
     */
    private void SavePic() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView view = (WebView) v;
                final WebView.HitTestResult htr = view.getHitTestResult();
                if (htr == null) {
                    return false;
                }
                // For a null or unknown hit the listener returns false, so the default long-press
                // handling runs. Any other hit type, such as an image, reaches the last line,
                // which then always returns true and consumes the press.
                if (htr.getType() == WebView.HitTestResult.UNKNOWN_TYPE) return false;
                /**
                 *禁用长按事件
                 */
                return htr.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
            }
        });
    }


}
