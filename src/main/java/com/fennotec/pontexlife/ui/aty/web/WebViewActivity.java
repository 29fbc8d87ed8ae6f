/*
 * Shows a web page in a WebView: the start URL and the flags for title, share button and
 * navigation come from intent extras, and the page loads with extra headers. Each link the page
 * follows is routed by shouldOverrideUrlLoading. It is reloaded in this view with a Referer chosen
 * from the URL, opened in a new copy of this activity, or handed to another app through
 * doSchemeJump. Before each in-view load, setBridgeFor attaches the JavaScript bridge for the
 * app's own pages and detaches it for other sites. File-chooser callbacks are kept in
 * uploadMessage or mUploadMessage until onActivityResult answers them. Downloads go to the public
 * Downloads folder through DownloadTask, which then opens PDFActivity. The back key walks the
 * WebView history until the start page.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.WebBus;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe 自定义的Webview
 */
public class WebViewActivity extends NewBaseAty implements SoftKeyboardUtil.OnSoftKeyboardChangeListener {
    /**
     * The annotated views are filled by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.titles)
    RelativeLayout titles;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.sharebtn)
    ImageView sharebtn;
    /**
     * Pending multi-file callback set by onShowFileChooser and answered once in onActivityResult
     * for REQUEST_SELECT_FILE, then cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code used by the three openFileChooser variants, whose single-Uri result goes to
     * mUploadMessage.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending single-Uri callback from an openFileChooser variant; onActivityResult answers it on
     * the pre-21 path only.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Inflated lazily on the first progress callback, so the 100% branch never touches a null bar.
     */
    private ProgressBar progressBar = null;
    private RelativeLayout progressBar_circle = null;
    private int barHeight = 8;
    /**
     * Becomes true once a progress indicator has been added to layout, so the indicator is added
     * only once per activity.
     */
    private boolean isAdd = false;
    /**
     * Starts equal to Horizontal, so the horizontal bar is used and progressBar_circle stays null
     * unless one of the two values is changed.
     */
    private int progressStyle = Horizontal;
    public static int Horizontal = 2;
    private NoticeDialog warnDialog;

    private String mWebTitle = "";
    private String mWebUrl = "";
    /**
     * "1" shows the share button and enables the analytics event in setMobclickAgent.
     */
    private String mType = "0";
    private String ActivityID = "";
    private String shareTitle = "";
    private String shareContent = "";
    /**
     * "0" decorates the start URL with WebViewUtils.setChannelToken; any other value uses
     * setSessionUserActionCode.
     */
    private String SplicingType = "0";
    private boolean isRedirect = false;
    /**
     * When true, every link stays in this WebView. When false, links to the app's own pages open
     * in a new WebViewActivity.
     */
    private boolean isRefreshWebPage = true;
    private boolean isFirstLoad = false;//记录第一次加载页面
    private boolean isShare = false;
    /**
     * Bridge object created in initWebView; setBridgeFor adds this same instance or removes it by
     * the name "webViewFuaction".
     */
    private WebView4JSFuaction fuaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and binding must come before initView and initParamers, which set the bound
        // views.
        setContentView(R.layout.aty_webview_activity);
        ButterKnife.bind(this);
        SoftKeyboardUtil.observeSoftKeyboard(this, this);///面对键盘弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//防止输入法顶起布局
        initView();
        // Must run before initWebView, because the load uses mWebUrl as built here.
        initParamers();
        initWebView();
    }

    @Override
    protected void onResume() {
        // Resumes WebView timers and media paused by the framework while the activity was in the
        // background.
        wv.onResume();
        super.onResume();
        // onResume runs on every return to the screen, so the check prevents a second
        // registration. Registering also delivers any sticky WebBus event to LoadUrl.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        sharebtn.setVisibility(View.GONE);
        // The icon is set while the button is hidden; initParamers decides whether it becomes
        // visible.
        sharebtn.setImageResource(R.drawable.shareimg);
    }

    /**
     * 获取传递过来的参数
     */
    private void initParamers() {
        // SplicingType is read first because it decides how tempUrl is decorated below.
        if (getIntent().hasExtra("SplicingType")) {
            SplicingType = getIntent().getStringExtra("SplicingType");
        }
        if (getIntent().hasExtra("temptitile")) {//获取标题
            mWebTitle = getIntent().getStringExtra("temptitile");
        }
        if (getIntent().hasExtra("tempUrl")) {//获取链接
            mWebUrl = getIntent().getStringExtra("tempUrl");
            // Only the tempUrl path is decorated; without that extra, mWebUrl stays empty.
            if ("0".equals(SplicingType)) {
                mWebUrl = WebViewUtils.setChannelToken(mWebUrl);
            } else {
                mWebUrl = WebViewUtils.setSessionUserActionCode(mWebUrl);
            }
        }
        if (getIntent().hasExtra("mType")) {//获取类型，1时显示分享按钮
            mType = getIntent().getStringExtra("mType");
        }
        if (getIntent().hasExtra("ActivityID")) {//获取活动的id
            ActivityID = getIntent().getStringExtra("ActivityID");
        }
        if (getIntent().hasExtra("shareTitle")) {//分享
            shareTitle = getIntent().getStringExtra("shareTitle");
        }
        if (getIntent().hasExtra("shareContent")) {//分享
            shareContent = getIntent().getStringExtra("shareContent");
        }
        if (getIntent().hasExtra("isShare")) {//分享
            isShare = getIntent().getBooleanExtra("isShare", false);
        }
        if (getIntent().hasExtra("isRefreshWebPage")) {
            // The default true matches the field, so a missing extra leaves all navigation in this
            // view.
            isRefreshWebPage = getIntent().getBooleanExtra("isRefreshWebPage", true);
        }
        tvTitle.setText(mWebTitle);//设置标题
        if ("1".equals(mType)) {
            sharebtn.setVisibility(View.VISIBLE);
        } else {
            // When mType is not "1", the button shows if the URL contains any listed marker or
            // isShare is true. For example, a URL containing "template/active" with mType "0"
            // still shows it.
            if (mWebUrl.contains("showSellView") || mWebUrl.contains("showRentView") ||
                    mWebUrl.contains("showTourProject") || mWebUrl.contains("selectVoteH5") || mWebUrl.contains("bbtDetails") ||
                    mWebUrl.contains("template/active") || mWebUrl.contains("getActivityInfoHtml") || mWebUrl.contains("esHomePage") || isShare) {
                sharebtn.setVisibility(View.VISIBLE);
            } else {
                sharebtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载页面
     */
    private void initWebView() {
        WebSettings ws = wv.getSettings();
        ws.setUseWideViewPort(true);
        // Pages are always fetched from the network, never from the WebView cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//同时支持加载https与http
        }
        // These headers go only with this first load; later in-view loads carry the Referer map
        // built in shouldOverrideUrlLoading.
        try {
            Map<String, String> header = new HashMap<>();
            header.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 DooneBrowser");
            // The token header is sent only when a non-empty token is stored.
            if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                header.put("token", NDSharedPref.getToken());
            }
            Date dtime = new Date();
            // Gives a 17-digit timestamp: four-digit year, then month, day, hour, minute and
            // second in two digits each, then three digits of milliseconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");//设置日期格式
            String timestamp = dateFormat.format(dtime);
            header.put("timestamp", timestamp);
            header.put("Referer", "https://www.webshop.example");
            wv.loadUrl(mWebUrl, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bridge is attached here without an isOwnPage check; later navigations set it through
        // setBridgeFor.
        fuaction = new WebView4JSFuaction(this, this, wv, titles);
        wv.addJavascriptInterface(fuaction, "webViewFuaction");
        wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type. The file is saved under that name in the public Downloads directory.
                String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                String destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + filename;

                DownloadTask downLoadTask = new DownloadTask();
                //执行下载任务
                downLoadTask.execute(url, destinationDir);

            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Anything not kept in a new activity goes through doSchemeJump. For example, with
                // isRefreshWebPage false, a link to host "shop.example" opens a new
                // WebViewActivity, while a link to another host loads here or opens in another
                // app.
                if (isRefreshWebPage || !isOwnPage(url)) {
                    Map<String, String> header = new HashMap<>();
                    // The Referer is chosen by substring match on the URL, first match wins. The
                    // isFirstLoad branch and the final else put the same value, and the first of
                    // them also flips isFirstLoad.
                    if (url.contains("wx.tenpay.com")) {
                        header.put("Referer", "https://www.webshop.example");
                    } else if (url.contains("hmall.1688sup.com")) {
                        header.put("Referer", "https://hmall.1688sup.com");
                    } else if (url.contains("s.phone580.com")) {
                        header.put("Referer", "https://s.phone580.com");
                    }else if(!isFirstLoad){
                        header.put("Referer", "https://www.webshop.example");
                        isFirstLoad = true;
                    } else {
                        header.put("Referer", "https://www.webshop.example");
                    }
                    doSchemeJump(url, header);

                } else {
                    // The new screen gets mType, share data and isRefreshWebPage but no
                    // SplicingType or title. Its initParamers therefore uses "0" and decorates the
                    // URL with the channel token.
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    intent.putExtra("mType", mType);
                    intent.putExtra("tempUrl", url);
                    intent.putExtra("shareTitle", shareTitle);//分享
                    intent.putExtra("shareContent", shareContent);//分享
                    intent.putExtra("isShare", isShare);//分享
                    intent.putExtra("isRefreshWebPage", isRefreshWebPage);
                    startActivity(intent);
                }
                // Returning true stops the WebView from loading the URL itself; every load goes
                // through doSchemeJump or the new activity.
                return true;
            }

            // Request-based variant used by the framework on API 24 and up; it routes exactly like
            // the string overload above.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = "";
                // The framework only calls this overload on API 24+, so the URL comes from
                // request.getUrl there.
                if (Build.VERSION.SDK_INT >= 21) {
                    url = request.getUrl().toString();
                }else{
                    url = request.toString();
                }
                if (isRefreshWebPage || !isOwnPage(url)) {

                    Map<String, String> header = new HashMap<>();
                    if (url.contains("wx.tenpay.com")) {
                        header.put("Referer", "https://www.webshop.example");
                    } else if (url.contains("hmall.1688sup.com")) {
                        header.put("Referer", "https://hmall.1688sup.com");
                    } else if (url.contains("s.phone580.com")) {
                        header.put("Referer", "https://s.phone580.com");
                    }else if(!isFirstLoad){
                        header.put("Referer", "https://www.webshop.example");
                        isFirstLoad = true;
                    } else {
                        header.put("Referer", "https://www.webshop.example");
                    }
                    doSchemeJump(url, header);

                } else {
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    intent.putExtra("mType", mType);
                    intent.putExtra("tempUrl", url);
                    intent.putExtra("shareTitle", shareTitle);//分享
                    intent.putExtra("shareContent", shareContent);//分享
                    intent.putExtra("isShare", isShare);//分享
                    intent.putExtra("isRefreshWebPage", isRefreshWebPage);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isRedirect = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isRedirect = false;
                String title;
                // An empty document title keeps the text already shown, first set from the
                // temptitile extra.
                if (TextUtils.isEmpty(view.getTitle())) {
                    title = tvTitle.getText().toString().trim();
                } else {
                    title = view.getTitle();
                }
                tvTitle.setText(title);
                setMobclickAgent(title);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // With a network, a failed load shows the bundled service-error page, except for
                // URLs containing "wxapi/filedownload". Without a network it shows the
                // network-error page.
                if (SystemUtils.isNetworkAvailable()) {
                    if (!failingUrl.contains("wxapi/filedownload")) {
                        wv.loadUrl("file:///android_asset/serviceEerrorHtml.html");
                    }
                } else {
                    wv.loadUrl("file:///android_asset/netWorkErrorHtml.html");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar == null) {
                    progressBar = (ProgressBar) LayoutInflater.from(WebViewActivity.this).inflate(R.layout.progress_horizontal, null);
                    progressBar.setMax(100);
                }
                // At 100% the indicator is only hidden, not removed, so the next page load can
                // show it again.
                if (newProgress == 100) {
                    if (progressStyle == Horizontal) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar_circle != null) {
                            progressBar_circle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The first progress below 100 inflates a fresh bar and adds it at barHeight
                    // (8) pixels high. The lazily inflated bar from above is replaced and never
                    // added.
                    if (!isAdd) {
                        if (progressStyle == Horizontal) {
                            progressBar = (ProgressBar) LayoutInflater.from(WebViewActivity.this).inflate(R.layout.progress_horizontal, null);
                            progressBar.setMax(100);
                            progressBar.setProgress(0);
                            layout.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
                        } else {
                            progressBar_circle = (RelativeLayout) LayoutInflater.from(WebViewActivity.this).inflate(R.layout.progress_circle, null);
                            layout.addView(progressBar_circle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        isAdd = true;
                    }
                    if (progressStyle == Horizontal) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar_circle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog cannot be dismissed without OK, so the JsResult is always answered.
                // OK cancels the result and then runs the page's java_call function.
                AlertDialog ad = new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                        wv.loadUrl("javascript:java_call()");
                                    }
                                }).create();
                ad.setCancelable(false);
                ad.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // The first listener passed to NoticeDialog cancels the confirm and the second
                // confirms it; both dismiss the dialog first.
                warnDialog = new NoticeDialog(WebViewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warnDialog.dismiss();
                        result.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warnDialog.dismiss();
                        result.confirm();
                    }
                }).setMessage(message);
                warnDialog.setCancelable(false);
                warnDialog.show();
                return true;
            }

            // The three openFileChooser variants share one flow. Each stores the callback in
            // mUploadMessage and opens a chooser for images only, using FILECHOOSER_RESULTCODE.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser still pending is answered with null first, so the WebView is not left
                // waiting on a callback that would be overwritten.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // The intent is built from the page's file input, for example its accepted types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView no chooser was shown, so it does not wait
                    // for a result.
                    uploadMessage = null;
                    return false;
                }
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                mUploadMessage = uploadMsgs;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
    }

    /**
     * 获取文件的MIME类型
     *
     * @param fileName
     */
    private String getMIMEType(String fileName) {
        String type = null;
        // The extension is taken from the last path segment. For example, "report.pdf" gives
        // "pdf", which maps to "application/pdf". An unknown or missing extension returns null.
        String end = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (end != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        }
        return type;
    }

    /**
     * 按Url的scheme跳转
     */

    public void doSchemeJump(String url) {
        // With null headers, loadUrl falls through to a plain wv.loadUrl.
        doSchemeJump(url, null);
    }

    public void doSchemeJump(String url, Map<String, String> headers) {
        try {
            // An empty URL does nothing.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String schemeStr = uri.getScheme();
                // Only http and https stay in the WebView; other schemes such as tel: go to an
                // external app. A URL without a scheme makes getScheme return null; the equals
                // call then throws, the catch logs it, and nothing opens.
                if (schemeStr.equals("http") || schemeStr.equals("https")) {
                    loadUrl(url, uri, headers);
                } else {
                    openBrowser(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl(String url, Uri uri, Map<String, String> headers) {
        // The query parameters are read first. A "scheme" parameter whose value starts with the
        // checked prefix is URL-decoded and launched as an intent URI instead of being loaded.
        Bundle bundle = parseExtras(uri);
        if (bundle != null && bundle.containsKey("scheme")) {
            String params = bundle.getString("scheme");
            if (params != null && params.startsWith("alipays")) {
                String paramString = URLDecoder.decode(params);
                try {
                    open(paramString);
                } catch (Exception e) {
                    e.printStackTrace();
                    openBrowser(url);
                    finish();
                }
                // Returning here skips the WebView load on both the success and failure paths.
                return;
            }
        }
        // The bridge is set before the load starts, so the new page sees it only if isOwnPage
        // allows.
        setBridgeFor(url);
        // An empty header map counts as none and uses the plain load.
        if (headers != null && headers.size() > 0) {
            wv.loadUrl(url, headers);
        } else {
            wv.loadUrl(url);
        }


    }

    /**
     * The app's own pages: those on its hosts (*.example) and on the host this screen opened with (a tile's partner page); a link with no host (tel:, mailto:) is no other site's page.
     */
    private boolean isOwnPage(String url) {
        String host = Uri.parse(url).getHost();
        return host == null || host.endsWith(".example") || host.equals(Uri.parse(mWebUrl).getHost());
    }

    /**
     * Gives the JS bridge to the page about to load when it is one of the app's own, and takes it away for a page of
     * another site.
     */
    private void setBridgeFor(String url) {
        if (isOwnPage(url)) {
            wv.addJavascriptInterface(fuaction, "webViewFuaction");
        } else {
            wv.removeJavascriptInterface("webViewFuaction");
        }
    }

    /**
     * Returns null, not an empty Bundle, when the URI has no query parameters, so callers must
     * check for null. Each name appears once in the set, and getQueryParameter gives the first
     * value for a repeated name.
     */
    public static Bundle parseExtras(Uri uri) {
        Bundle bundle = null;
        Set<String> names = uri.getQueryParameterNames();
        for (String k : names) {
            String v = uri.getQueryParameter(k);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString(k, v);
        }
        return bundle;
    }

    /**
     * Any failure to start the viewer, such as no activity for the scheme, is caught and logged,
     * and nothing else happens.
     */
    private void openBrowser(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void open(String url) throws URISyntaxException {
        // A malformed URI throws URISyntaxException, which loadUrl catches.
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // The BROWSABLE category is added and component and selector are cleared, so the intent
        // can reach only activities whose filters accept browsable intents, not a named component.
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }

    /**
     * 按钮监听事件
     */
    @OnClick({R.id.btn_left, R.id.logistics})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // The on-screen back button runs the same logic as the hardware back key.
                onSysBackClick();
                break;
            case R.id.logistics:
                setTheme(R.style.AppTheme);
                Intent intent = new Intent(this, ShareAty.class);
                intent.putExtra("TargetUrl", mWebUrl.contains("?") ? (mWebUrl + "&share=1") : (mWebUrl + "?share=1"));
                intent.putExtra("title", shareTitle);
                intent.putExtra("content", shareContent);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }

    private void setMobclickAgent(String title) {
        // The analytics event is sent only for mType "1" with a non-empty ActivityID, and it
        // carries the page title and the stored phone number.
        if ("1".equals(mType)) {//活动
            if (!TextUtils.isEmpty(ActivityID)) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("活动详情", title);
                map.put("phone", NDSharedPref.getPhonenum());
                MobclickAgent.onEvent(this, " enrollment", map);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onSysBackClick always returns true, so the back key is always consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return onSysBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean onSysBackClick() {
        // If the history is empty, the start URL is used, which falls through to closing the
        // screen.
        String originalUrl = wv.copyBackForwardList().getCurrentItem() == null ? mWebUrl : wv.copyBackForwardList().getCurrentItem().getOriginalUrl();
        if (wv.canGoBack() && !originalUrl.equals(mWebUrl) && !originalUrl.equals(mWebUrl + "/index")) {
            // canGoBack guarantees an entry at currentIndex - 1. Its bridge is set before goBack,
            // matching the forward path in loadUrl.
            setBridgeFor(wv.copyBackForwardList().getItemAtIndex(wv.copyBackForwardList().getCurrentIndex() - 1).getUrl());
            wv.goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra("isRefresh", false);
            // The caller gets RESULT_OK with isRefresh false whenever the screen closes through
            // back.
            this.setResult(RESULT_OK, intent);
            WebViewActivity.this.finish();
        }
        return true;
    }

    /**
     * A sticky WebBus posted before this activity registered is still delivered when onResume
     * registers it.
     */
    @Subscribe(sticky = true)
    public void LoadUrl(WebBus webBus) {
        if (webBus.isLoad()) {
            // initWebView then loads mWebUrl again with a fresh timestamp and new clients.
            wv.reload();
            initWebView();
            wv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The history is cleared after 500 ms, so the restarted start page becomes the
                    // first entry and back closes the screen.
                    wv.clearHistory();
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            // The WebView is detached from its parent before being stopped and destroyed.
            ViewParent parent = wv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }
            wv.stopLoading();
            wv.clearHistory();
            wv.clearView();
            wv.removeAllViews();
            // The EventBus unregister runs only inside the wv != null block.
            EventBus.getDefault().unregister(this);
            try {
                // destroy is wrapped so that any Throwable from the WebView during teardown is
                // only logged.
                wv.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On API 21 and up, only REQUEST_SELECT_FILE is handled; any other request code is ignored
        // on that path. parseResult gives null when the user cancels.
        if (Build.VERSION.SDK_INT >= 21) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                // Cleared so onShowFileChooser does not answer an already-used callback with null.
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null)
                return;
            Uri result = null;
            // A cancelled pick, or one that returns no data, answers the WebView with null.
            if (intent != null && resultCode == RESULT_OK) {
                //此处返回的data为Uri类型
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            // Below API 21, any request code other than FILECHOOSER_RESULTCODE shows this toast.
            NDToast.showToast("Failed to Upload Image");
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

    }

    /**
     * Expects params[0] as the download URL and params[1] as the destination path. failed is
     * written on the background thread and read in onPostExecute on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {

        private String url;
        private String destPath;
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... params) {

            url = params[0];
            destPath = params[1];

            HttpURLConnection conn = null;
            OutputStream writer = null;
            try {
                // This local url shadows the field of the same name, which is set from the same
                // parameter above.
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                // Connecting and each read wait up to 15 seconds before throwing an IOException.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);

                // An HTTP error status makes getInputStream throw, which sets failed.
                InputStream reader = conn.getInputStream();
                writer = new FileOutputStream(params[1]);
                // Copies the response in 10 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[10240];
                int len;
                while ((len = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, len);
                }
                reader.close();

            } catch (IOException e) {
                failed = true;
                Log.e("IOException", e.toString());
            } finally {

                // Runs on success and failure; an error while closing the file also counts as
                // failed.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    failed = true;
                    Log.e("IOException", e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // On failure nothing is shown to the user.
            if (failed) {
                return;
            }
            // On success the saved path is passed to PDFActivity as fileName.
            Intent intent = new Intent(WebViewActivity.this, PDFActivity.class);
            intent.putExtra("fileName", destPath);
            startActivity(intent);

        }

    }


}
