/*
 * Shows a fixed order page in a WebView inside ShopOderAty and passes login data and payment
 * results into that page through JavaScript calls. On view creation it binds the views, sets up
 * both WebView clients, starts a background fetch of the user's points and loads the page with
 * token and timestamp headers. Whenever a page finishes loading, the WebViewClient calls
 * sendToHtml, which signs the phone number and fetched points and hands the JSON to
 * special_getApp. Clicked links are rewritten and loaded by the client itself, and isPaySuccess
 * pushes a signed pay_result object to lgj.app.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.WebViewIntegralJSFuaction;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.integral.LogingBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.playintergral.JsPaySucessBean;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.mine.ShopOderAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewMainFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MD5Util;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * onClick and onSoftKeyBoardChange do nothing, and onTouch returns false, so touches still reach
 * the WebView's own handling.
 */
public class IntegalOderFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, SoftKeyboardUtil.OnSoftKeyboardChangeListener {

    @BindView(R.id.tutorialView)
    WebView webView;
    @BindView(R.id.webview_layout)
    RelativeLayout webviewLayout;

    private View view;

    /**
     * Signing key placed before the MD5 input in sendToHtml and on both sides of it in
     * isPaySuccess.
     */
    private String MS = "SIGN_SECRET_PLACEHOLDER";
    private String title = null;
    private String temptitle = null;
    private String url = new String();
    private Boolean ispause = false;
    private int fromnum = 0;
    /**
     * Points string from the last successful fetch; it stays null until getIntergral's result
     * arrives with non-empty points.
     */
    private String intergrl;
    private boolean isboll = true;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;// 相机拍照的图片地址


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_intergal_oder, container, false);
        ButterKnife.bind(this, view);
        // This applies to the host activity's whole window: the soft keyboard neither resizes nor
        // pans its layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    protected void initView() {
        // The cast makes ShopOderAty a precondition: any other host activity throws
        // ClassCastException here.
        ShopOderAty activity = (ShopOderAty) getActivity();
        SoftKeyboardUtil.observeSoftKeyboard(getActivity(), this);
        // The client gets the activity as the context for its finish check and this same WebView
        // to load rewritten links into.
        webView.setWebViewClient(new WebNdClicent(activity,webView, null, null, null));

        NDWebChromeClient webChromeClient= new NDWebChromeClient(activity,webView,webviewLayout);


          webView.setWebChromeClient(webChromeClient);
          webView.setOnTouchListener(this);

        // The points fetch and the page load below run independently, so intergrl may or may not
        // be set by the first time sendToHtml runs.
        getIntergral(NDSharedPref.getPhonenum(), "5" , "1");
        initWebView();

    }

    @Override
    public void onDestroy() {
        LogUtils.i("IntegalOderFragment","onDestroy()");
            super.onDestroy();
            }


            /*
             * 初始化Webview控件
             */
            private void initWebView() {
        LogUtils.i("webTemp open url", url);
        url = "http://shop.example/index.php/mall/myinfo/myorder";
        if (SystemUtils.isEmpty(url)) {
        return;
        }

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
        return true;
        }
        });

        // Exposes the bridge object to page scripts under the global name html5.
        webView.addJavascriptInterface(new WebViewIntegralJSFuaction(getActivity(), getActivity(), webView), "html5");
        WebSettings webviewsetting = webView.getSettings();
        webviewsetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewsetting.setAllowFileAccess(false);
        webviewsetting.setAppCacheEnabled(false);
        webviewsetting.setAllowFileAccess(true);
        webviewsetting.setSaveFormData(false);
        webviewsetting.setJavaScriptEnabled(true);
        // These headers go with this first load only; links later loaded by WebNdClicent carry
        // none of them.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("User-Agent","Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 SampleBrowser");
        try {
        // The token header is added only when a stored token exists; a failure while reading it
        // just skips the header.
        if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
        extraHeaders.put("token", NDSharedPref.getToken());
        }
        } catch (Exception e) {
        if (LogUtils.isDebug) {
        e.printStackTrace();
        }
        }
        // Produces 17 digits: four for the year, two each for month, day, hour, minute and second,
        // then three for milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        extraHeaders.put("timestamp", sdf.format(new Date()));


            webView.loadUrl(url, extraHeaders);
            }

    /**
     * Fetches points on a worker thread through IntegralService, passing the phone number and both
     * page arguments as given, then handles the result on the UI thread.
     */
    private void getIntergral(final String phone, final String pageid,final String pagesize) {
        new AsyncTask<Void, Void, ReturnIntegRal>() {
            @Override
            protected void onPostExecute(ReturnIntegRal bean) {
                super.onPostExecute(bean);
                // validateData must pass before getData() is read; a null or empty points value
                // leaves intergrl unchanged.
                if (SystemUtils.validateData(bean, getActivity())) {
                    String points = bean.getData().getPoints();
                    if (points == null || points.equals("")) {
                    } else {
                        intergrl = bean.getData().getPoints();
                       intergrl = bean.getData().getPoints();
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnIntegRal doInBackground(Void... unused) {
                return IntegralService.getIntegral(phone, pageid,pagesize);
            }
        }.execute();
    }



    /**
     * The signature is the MD5 of MS, the phone number and intergrl concatenated in that order;
     * while intergrl is null, string concatenation puts the text null into that input.
     */
    private   void sendToHtml(){
        LogingBean  logingBean = new LogingBean();
        String sg = MD5Util.getMD5String(MS+NDSharedPref.getPhonenum()+intergrl);
        logingBean.setSignature(sg);
        logingBean.setMobile(NDSharedPref.getPhonenum());
        logingBean.setNostring("");
        logingBean.setReload("1");
        logingBean.setScore(intergrl);
        Gson gson = new Gson();
        String data = gson.toJson(logingBean);
        Log.d("数据",data);
       // The JSON is wrapped in single quotes with a trailing space, so special_getApp receives it
       // as a string, not as an object.
       webView.loadUrl("javascript:special_getApp('"+data+" ')");
    }


    /**
     * Handles this fragment's WebView: it rewrites and reloads clicked links, swaps in bundled
     * error pages, and pushes login data after each load.
     */
    class WebNdClicent extends WebViewClient {

        private Context context;
        private WebView webView;
        private TextView titleTv;
        private String titletemp;
        private TextView exitview;

        public WebNdClicent(Context context, WebView webView, TextView titleTextView, String title,
                            TextView textView) {
            this.context = context;
            this.webView = webView;
            this.titleTv = titleTextView;
            this.titletemp = title;
            this.exitview = textView;
        }

        /**
         * 点击链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // %7B and %7D in any case and %27 are decoded, then every brace and single quote is
            // re-encoded; for example a%7Bb%27c%7D becomes a{b'c} and then a%7B%0Ab%22c%0A%7D, so
            // a line break is added inside each brace and the single quote becomes a double quote.
            String url2 = url.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'").replace("{", "%7B%0A").replace("'", "%22").replace("}", "%0A%7D");
            Activity activity;
            // A context that is not an Activity makes the cast throw; activity is then null and
            // the instanceof check below fails.
            try {
                activity = (Activity) context;
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
                activity = null;
            }
            if ((activity instanceof WebViewTempAty)&&!WebViewMainFragment.isclick) {
                activity.finish();
            }

            view.getHitTestResult();

            // The client loads the rewritten URL itself and returns true, so the WebView never
            // loads the original url.
            webView.loadUrl(url2);

            LogUtils.i("点击的url", url2);

            return true;
        }

        /**
         * Reads the stream line by line and ends every line with a newline, so lines a and b
         * separated by CRLF come back as a, newline, b, newline. An IOException returns whatever
         * was read before it, and the stream is not closed here.
         */
        public String convertToString(InputStream is) {
            StringBuffer oSb = new StringBuffer(); //包含有序的字符序列
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String s = null;
            try {
                while ((s = br.readLine()) != null) {
                    oSb.append(s + "\n");
                }
            } catch (IOException e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
            return oSb.toString();
        }

        /**
         * 加载错误统一处理
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("webView", "CordovaWebView error：：：：errorCode：" + errorCode);
            // Without a network the bundled network-error page replaces the failed one; with a
            // network, any error other than ERROR_CONNECT shows the bundled service-error page,
            // and ERROR_CONNECT is only logged.
            if (!SystemUtils.isNetworkAvailable()) {
                LogUtils.e("webView", "CordovaWebView error");
                NDToast.showToast("网络链接异常请检查网络");
                webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
            } else {
                if (errorCode != ERROR_CONNECT) {
                    webView.loadUrl("file:///android_asset/serviceEerrorHtml.html");
                }
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * 加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // With the client built in initView, titletemp is null, so title keeps whatever value
            // it already holds.
            if (!SystemUtils.isEmpty(titletemp)) {
                title = titletemp;
            }
            setActivityTitle(title);

            // webView加载完成以后开启图片加载
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Runs after every finished load, including the bundled error pages and each rewritten
            // link, so the page gets login data each time.
            sendToHtml();
            isboll = false;
        }

        protected void setActivityTitle(CharSequence paramCharSequence) {
            if (paramCharSequence != null) {
                titleTv.setText(paramCharSequence);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("IntegalOderFragment","onDestroyView()");
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

    }


    /**
     * Reports a payment result to the page: the object carries func pay_result, the given state
     * and Constant.Order_id, with a signature that is the MD5 of MS, state, order id and MS again,
     * passed to lgj.app as a single-quoted string.
     */
    void isPaySuccess(String state){
        Gson gson = new Gson();
        JsPaySucessBean jsPaySucessBean = new JsPaySucessBean();
        jsPaySucessBean.setFunc("pay_result");
        jsPaySucessBean.setState(state);
        jsPaySucessBean.setOrder_id(Constant.Order_id);
        jsPaySucessBean.setSecret("SIGN_SECRET_PLACEHOLDER");
        jsPaySucessBean.setNostring("");
        jsPaySucessBean.setSignature(MD5Util.getMD5String(MS+state+Constant.Order_id+MS));
        String data = gson.toJson(jsPaySucessBean);
        LogUtils.i("支付成功后反馈",data);
        webView.loadUrl("javascript:lgj.app('"+data+" ')");
}
}
