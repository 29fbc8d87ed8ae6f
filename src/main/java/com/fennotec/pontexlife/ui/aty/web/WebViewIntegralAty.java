/*
 * Shows a points-mall page in a WebView and passes the user's points and payment results to it by
 * running JavaScript. initView reads the extras, including a points value that it also copies into
 * Constant.intergrl. It then installs the clients, starts a background points request and calls
 * initWebView, which loads the address with extra headers and a JavaScript object named html5. A
 * payment result left in the static Constant.ISPAY_SUCCESS is delivered in onResume through
 * isPaySuccess; without one, a resume after a pause reloads through initWebView. The inner
 * WebNdClicent rewrites clicked addresses, shows bundled error pages and, when a page finishes,
 * sets the title and calls sendToHtml.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebViewIntegralJSFuaction;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.integral.LogingBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.playintergral.JsPaySucessBean;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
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
import java.util.concurrent.Executors;

public class WebViewIntegralAty extends NewBaseAty implements View.OnClickListener, View.OnTouchListener, SoftKeyboardUtil.OnSoftKeyboardChangeListener {

    /**
     * Package-private so that WebViewIntegralAty_ViewBinding can assign them; they are null after
     * unbind.
     */
    TextView exitInt; // 返回
    TextView titleTv; // 标题
    RelativeLayout titleLayout; // 标题栏
    WebView webView; // 网页控件
    RelativeLayout webviewLayout; // 最外面包裹的布局
    RelativeLayout backLayout; // 返回
    ImageView balckThis ;// 返回当前界面的前个界面


    /**
     * Placed before the phone number and the points when sendToHtml builds its MD5 signature.
     */
    private String MS = "YOUR_SIGN_SECRET" ;
    private String title = null ;   // 默认的标题
    private String temptitle = null ;  //临时的标题
    private String url = new String() ;    //临时的url
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private Boolean ispause = false ;   // 是否是OnPause事件
    private String mCameraPhotoPath ;
    private int fromnum = 0 ;   //表示从那个界面来的
    /**
     * Points as text: first the "intergrl" extra, then the value from getIntergral when that
     * request succeeds; sendToHtml sends it as the score and signs it.
     */
    private String intergrl ;
    private boolean isboll = true ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_interwebview);
        // Must come before initView, which uses titleTv and webView right away.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initView();
    }

    @Override
    protected void onResume() {
        // 重置点击状态
        WebViewMainFragment.isclick = false ;
        webView.onResume();
        super.onResume();
        // 将支付结果反馈给H5
        LogUtils.i("积分的onResume方法","onResume") ;
        // A static flag of 1 or 2 is forwarded as state "1" or "2", and any other value sends
        // nothing. The flag goes back to 0 so a later resume does not send it again. ispause is
        // cleared so the reload below does not replace the page that just received the result.
        if(Constant.ISPAY_SUCCESS == 1){
            isPaySuccess("1") ;
            Constant.ISPAY_SUCCESS = 0 ;
            ispause = false ;
        }else if(Constant.ISPAY_SUCCESS == 2){
            isPaySuccess("2") ;
            Constant.ISPAY_SUCCESS = 0 ;
            ispause = false ;
        }
        // 从暂停状态恢复时重新加载页面
        if(ispause){
            // Without a payment result, any resume that follows a pause loads url afresh through
            // initWebView.
            initWebView();
            ispause = false ;
        }

    }

    @Override
    protected void onPause() {
        // 设置状态，说明是调用次方法了
        ispause = true ;
        webView.reload();
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag here keeps a result that was never delivered from reaching the
        // next instance of this screen.
        Constant.ISPAY_SUCCESS = 0 ;
        WebViewMainFragment.isclick = false ;
        fromnum = 0 ;
    }

    @Override
    protected void initView() {
        titleTv.setText("积分商城");
        // 获取到Intent
        Intent intent = getIntent() ;
        // 读取传入的参数
        try {
            fromnum = intent.getIntExtra("fromnum", 0) ;
            temptitle = intent.getStringExtra("temptitile") ;
            intergrl = intent.getStringExtra("intergrl") ;
            // The points are mirrored into the static Constant.intergrl, where other code can read
            // them.
            Constant.intergrl = intergrl ;
        } catch (Exception e) {
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
        }

        // 临时请求处理
        int tempType = intent.getIntExtra("临时类型", 0) ;
        // Read outside the try block; a missing extra leaves url null.
        url = intent.getStringExtra("tempUrl") ;
        LogUtils.d("接受到的url",url) ;
        // 监听键盘
        SoftKeyboardUtil.observeSoftKeyboard(this, this);
        // 为WebView设置监听事件
        final WebNdClicent webClient = new WebNdClicent(this,webView,titleTv,title,exitInt) ;
        final NDWebViewClient ndWebClicent = new NDWebViewClient(this,webView,titleTv,title,exitInt,true) ;
        final NDWebChromeClient webChromeClient = new NDWebChromeClient(this,webView,webviewLayout);
        // 为WebView设置监听事件
        webView.setWebChromeClient(webChromeClient) ;
        // A WebView keeps one client, so ndWebClicent is the one that receives navigation and page
        // events. The points request started below runs on a background thread, and initWebView
        // does not wait for it.
        webView.setWebViewClient(ndWebClicent) ;
        // 设置WebView的触摸监听事件
        webView.setOnTouchListener(this);
        // 调接口获取积分
        getIntergral(NDSharedPref.getPhonenum(),"5","1");
        // 初始化WebView
        initWebView();
    }

    /**
     * 初始化WebView的相关属性设置
     */
    private void initWebView() {
        LogUtils.i("webTemp open url", url);
        // An empty url finishes the activity without loading; this also applies to the reloads
        // after a pause.
        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }
        // 设置webView的长按无效
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press stops the WebView's default long-press handling.
                return true;
            }
        });
        // 为webView添加提供给H5的js对象
        webView.addJavascriptInterface(new WebViewIntegralJSFuaction(WebViewIntegralAty.this,
                WebViewIntegralAty.this,webView), "html5");
        // The page reaches WebViewIntegralJSFuaction under the global name html5; JavaScript is
        // enabled below, which these calls and the injected javascript: URLs need.
        WebSettings webSetting = webView.getSettings();
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(false);
        webSetting.setAppCacheEnabled(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setSaveFormData(false);
        webSetting.setJavaScriptEnabled(true);
        //添加一些请求头
        Map<String, String> map = new HashMap<String, String>();
        // These headers go only with this first request; links followed afterwards are loaded
        // without them.
        map.put("User-Agent","Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 DooneBrowser");
        try {
            // token is added only when it is non-empty; any exception from reading it is swallowed
            // and printed only in debug builds.
            if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
                map.put("token", NDSharedPref.getToken());
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // 17 digits, year through milliseconds, in the device's time zone.
        map.put("timestamp",new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        webView.loadUrl(url, map);
    }

    /**********
     * 监听返回键，处理返回键的操作
     **************/
    private boolean onSysBackClick() {
        if(webView.canGoBack()){
            setTitle(title);
            webView.goBack();
        }else{
            finish();
        }
        return true;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN  && event.getRepeatCount() == 0) {
            return this.onSysBackClick();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(!onSysBackClick()){
                onSysBackClick();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: // 按下动作
                break;
            case MotionEvent.ACTION_MOVE: // 移动动作
                break;
            case MotionEvent.ACTION_UP: //  手指抬起动作
                WebViewMainFragment.isclick = true ;
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //点击退出
            case R.id.back_layout:
                AtyMgr.getAppManager().finishActivity();
                break;
        }
    }

    // 向H5发送用户信息
    private void sendToHtml() {
        // 发送数据给h5页面
        LogingBean logingBean = new LogingBean();
        // 设置签名
        logingBean.setSignature(MD5Util.getMD5String(MS + NDSharedPref.getPhonenum() + intergrl));
        // 设置手机号信息
        logingBean.setMobile(NDSharedPref.getPhonenum());
        // The signature is the MD5 of MS, the phone number and intergrl joined as strings; a null
        // intergrl joins as the text "null".
        logingBean.setNostring("");
        logingBean.setReload("1");
        logingBean.setScore(intergrl);
        String logJson = new Gson().toJson(logingBean);
        Log.d("数据",logJson);
        // The JSON is passed to special_getApp inside single quotes followed by one space, so the
        // page receives a string, and any single quote inside the JSON would end that literal
        // early.
        webView.loadUrl("javascript:special_getApp('"+ logJson +" ')");
    }

    /**
     * 积分的调用
     */
    private void getIntergral(final String phonenum , final String axis, final String version){
        // Each call builds a new cached thread pool for one AsyncTask. The service call runs in
        // doInBackground, off the main thread, and onPostExecute applies the result on the main
        // thread.
        new AsyncTask<Void, Void, ReturnIntegRal>() {
            @Override
            protected void onPostExecute(ReturnIntegRal retBody) {
                super.onPostExecute(retBody);
                // The points are taken only when validateData accepts the response and the value
                // is neither null nor empty; otherwise intergrl keeps its earlier value.
                if (SystemUtils.validateData(retBody, WebViewIntegralAty.this) && retBody.getData().getPoints() != null
                        && !retBody.getData().getPoints().equals("")) {
                    intergrl = retBody.getData().getPoints() ;
                    Constant.intergrl = retBody.getData().getPoints() ;
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnIntegRal doInBackground(Void... voidsBack) {
                return IntegralService.getIntegral(phonenum,axis,version);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    //支付后返回H5页面的支付结果
    void isPaySuccess(String issucess){
        // Sends the payment state ("1" or "2" from onResume) and Constant.Order_id to the page's
        // lgj.app function.
        Gson gs = new Gson() ;
        JsPaySucessBean sucessBean = new JsPaySucessBean() ;
        sucessBean.setFunc("pay_result");
        sucessBean.setState(issucess);
        sucessBean.setOrder_id(Constant.Order_id);
        sucessBean.setSecret("YOUR_SIGN_SECRET");
        sucessBean.setNostring("");
        // 设置签名
        sucessBean.setSignature(MD5Util.getMD5String("YOUR_SIGN_SECRET" + issucess + Constant.Order_id +  "YOUR_SIGN_SECRET"));
        // The signed text is the fixed secret string, the state, the order id and the secret
        // again; for state "1" the MD5 input is the secret, then "1", then the order id, then the
        // secret.
        String sucssJson = gs.toJson(sucessBean) ;
        LogUtils.i("支付成功后反馈",sucssJson);
        // Quoted the same way as in sendToHtml: one JSON string inside single quotes, followed by
        // a space.
        webView.loadUrl("javascript:lgj.app('"+ sucssJson +" ')");
    }

    /**
     * An inner, non-static class, so it can write the outer title and call sendToHtml.
     */
    class WebNdClicent extends WebViewClient {

        private Context context;// 上下文对象
        private WebView webView; // 控件对象
        private TextView titleTv; // 标题
        private String titletemp; // 标题
        private TextView exitview ;// 退出控件

        // 构造器
        public WebNdClicent(Context context, WebView view, TextView tv, String temp, TextView exitview) {
            super();
            this.context = context;
            webView = view;
            titleTv = tv;
            titletemp = temp;
            this.exitview = exitview ;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String args) {
            // Restores braces and single quotes, then re-encodes them with added newlines. For
            // example, "?d=%7B%27k%27%7D" first becomes "?d={'k'}" and then
            // "?d=%7B%0A%22k%22%0A%7D", so each single quote turns into an encoded double quote.
            String url = args.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'");
            url = url.replace( "{" , "%7B%0A");
            url = url.replace( "'" , "%22");
            url = url.replace( "}" , "%0A%7D");
            Activity mActivity = null ;
            try{
                // A context that is not an Activity throws here and leaves mActivity null, which
                // fails the instanceof test below.
                mActivity = (Activity) context;
            } catch (Exception e ){
                if(LogUtils.isDebug){
                    e.printStackTrace();
                }
            }
            // On a WebViewTempAty, a navigation with no recorded touch release closes that screen,
            // though the load below still runs.
            if(mActivity instanceof WebViewTempAty && !WebViewMainFragment.isclick){
                mActivity.finish();
            }
            WebView.HitTestResult hit = view.getHitTestResult();
            // Loads the rewritten address into the stored WebView and returns true, so the WebView
            // does not also load the original one.
            webView.loadUrl(url);
            LogUtils.i("点击的url", url);
            return true;
        }

        /**
         * Reads the stream line by line with the platform default charset and adds "\n" after each
         * line, the last included; an IOException stops the reading and returns what was collected
         * so far.
         */
        public String convertToString(InputStream is) {
            StringBuffer strBuff = new StringBuffer();
            /*由于计算机无法直接识别该二进制数据，因此要将其转化为字符数据，这里选用的是更为精确的BufferedReader*/
            BufferedReader buf = new BufferedReader(new InputStreamReader(is));
            String line = null;
            try {
                /*每次读取一行，若非空则添加至 strBuff */
                while ((line = buf.readLine()) != null)
                    strBuff.append(line + "\n");
            } catch (IOException e) {
                if(LogUtils.isDebug){
                    e.printStackTrace();
                }
            }
            return strBuff.toString();
        }

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {

        }

        /**
         * When offline, a toast and the bundled network-error page are shown; when online, every
         * code except -6, which is WebViewClient.ERROR_CONNECT, switches to the bundled
         * service-error page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("webView", "CordovaWebView error：：：：errorCode："+errorCode);
            // 这里处理当解析错误后的操作
            if(!SystemUtils.isNetworkAvailable()){
                LogUtils.e("webView", "CordovaWebView error");
                NDToast.showToast("网络链接异常请检查网络");
                webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
            }else if(errorCode != -6){
                webView.loadUrl("file:///android_asset/serviceEerrorHtml.html");
            }
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Runs after every finished load, error pages included. A non-empty titletemp
            // overrides the outer title, images are enabled if they were off, and sendToHtml posts
            // the user data again.
            super.onPageFinished(view, url);
            //设置标题
            if (!SystemUtils.isEmpty(titletemp)){
                title = titletemp ;
            }
            setActivityTitle(title);
            //如果设置了enable，但是没有开启的情况下，开启图片显示
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // 向H5发送消息
            sendToHtml();
            isboll = false ;
        }


        /**
         * 设置标题内容
         *
         */
        protected void setActivityTitle(CharSequence text) {
            // A null title leaves the current text in place.
            if (text != null) {
                titleTv.setText(text);
            }
        }

    }
}
