/*
 * Hosts a WebView that opens a URL given through the fragment arguments. newInstance stores the
 * URL, and onCreateView inflates the layout, finds the views and attaches the web clients. onStart
 * then calls initWebView, which sets up settings, the JavaScript bridge and the key listener, and
 * loads the URL. The first start on page 0 is skipped, using the onstartnum counter that onDestroy
 * resets. Releasing the back key goes through AppMgr's exit-by-two-click handling.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebViewMainFragment extends BaseFragment implements View.OnKeyListener {

    /**
     * Set in onCreateView, and findViewById searches it, so it must be inflated first.
     */
    private View parentView; // 缓存fragment
    private WebView webView;
    private final String TAG = "WebMainView open url";
    private String url;
    private RelativeLayout layout;
    private String position;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * myRunnable sends title messages here, and setMainHandler can replace it.
     */
    private Handler mainHandler = new Handler();
    /**
     * 线程池
     */
    protected final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * fragment第几次被开启 0为初始 初始不加载webView
     */
    private int onstartnum = 0;

    public static boolean isclick = false;

    public WebViewMainFragment() {

    }

    /**
     * The URL is stored under the key "url", which initView reads back. Building the fragment
     * through the plain constructor leaves getArguments null.
     */
    public static WebViewMainFragment newInstance(String url) {
        WebViewMainFragment fragment = new WebViewMainFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: findViewById needs parentView, and initView needs the webView and layout
        // found there.
        parentView = inflater.inflate(R.layout.aty_webviewfragment, container, false);
        findViewById();
        initListener();
        initView();
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * On the first start on the first page the WebView is not loaded;
     * later starts load the page.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With pagenum 0 and onstartnum 0, the counter becomes 1 and nothing loads; the next
        // onStart loads the page. If pagenum is not 0, even the first start loads. The counter
        // never exceeds 1.
        if (PontexAty.pagenum == 0 && onstartnum == 0) {
            onstartnum++;
        } else {
            initWebView();
        }
    }

    /**
     * Resets the start counter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // If this instance is started again, its first start on page 0 is skipped again.
        onstartnum = 0;
    }

    /**
     * findView
     */
    @Override
    protected void findViewById() {
        layout = (RelativeLayout) parentView.findViewById(R.id.webview_layout);
        webView = (WebView) parentView.findViewById(R.id.tutorialView);
    }

    /**
     * Reads the url and sets the WebView clients.
     */
    @Override
    protected void initView() {
        // Overwrites any URL passed earlier to setUrl.
        this.url = getArguments().getString("url");
        PontexAty activity = (PontexAty) getActivity();
        NDWebViewClient wcli = new NDWebViewClient(activity, webView, null, null);
        NDWebChromeClient wcc = new NDWebChromeClient(activity, webView, layout);
        webView.setWebChromeClient(wcc);
        webView.setWebViewClient(wcli);

    }

   @Override
    protected void initListener() {
    }
    public void initWebView() {
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setOnKeyListener(this);
        WebView4JSFuaction wfa = new WebView4JSFuaction(getActivity(),
                getActivity(), webView, null);
        // Page scripts can reach wfa as the global object webViewFuaction; each call to
        // initWebView registers it again under the same name.
        webView.addJavascriptInterface(wfa, "webViewFuaction");
        WebSettings wSet = webView.getSettings();
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setSupportZoom(false);
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        wSet.setDomStorageEnabled(true);
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        wSet.setAppCacheMaxSize(1024 * 1024 * 8);
        wSet.setAllowFileAccess(true);
        wSet.setAppCacheEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setAppCacheEnabled(true);
        wSet.setSaveFormData(false);
        wSet.setJavaScriptEnabled(true);// 打开JS支持

        // loadUrl sends these headers only with this initial request, not with later navigations
        // inside the page.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 DooneBrowser");
        webView.loadUrl(url, extraHeaders);// 动态加载url
        LogUtils.i(TAG, "url=====" + url);

    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the field changes: nothing reloads until initWebView runs again, and onCreateView
     * resets it from the arguments.
     */
    public void setUrl(String url) {
        this.url = url;
        LogUtils.i("fragment请求", url);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    private Runnable myRunnable = new Runnable() {

        @Override
        public void run() {
            // Sends a message only on page 0 and only when position is non-empty, with what 101
            // and the title under "titleName".
            if (PontexAty.pagenum == 0) {
                if (position != null && !"".equals(position)) {
                    Message message = new Message();
                    message.what = 101;
                    Bundle b = new Bundle();// 存放数据
                    b.putString("titleName", position);
                    message.setData(b);
                    mainHandler.sendMessage(message);
                }
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press count once, not once for down and again for up.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            AppMgr.getInstance().exitBy2Click();
        }
        // Back is consumed on both down and up, so the WebView gets no default back handling;
        // other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
