/*
 * Shows one web page whose address and title arrive as Intent extras. onCreate binds the views and
 * calls initView, which reads the extras, attaches the web and chrome clients and a touch
 * listener, and then calls initWebView to apply settings, expose a JavaScript object and load the
 * address. Each onPause sets ispause, so the next onResume runs initWebView again.
 * onActivityResult loads a return address kept in NDSharedPref when a stored success flag is set.
 * The static WebViewMainFragment.isclick is set on touch release and cleared on resume and
 * destroy.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.NDWebViewClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WebViewHqjxAty extends NewBaseAty implements View.OnClickListener, View.OnTouchListener, SoftKeyboardUtil.OnSoftKeyboardChangeListener {

    /**
     * These view fields are package-private so that WebViewHqjxAty_ViewBinding can assign them;
     * they become null after unbind.
     */
    TextView exitInt; // 返回
    TextView titleTv; // 标题
    RelativeLayout titleLayout; // 标题栏
    WebView webView; // 网页控件
    RelativeLayout webviewLayout; // 最外面包裹的布局
    RelativeLayout backLayout; // 返回
    ImageView balckThis ;// 返回当前界面的前个界面

    private NDWebViewClient webClient;
    private String MS = "YOUR_SIGN_SECRET" ;
    private String title = null ;   // 默认的标题
    private String temptitle = null ;  //临时的标题
    private String url = new String() ;    //临时的url
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set only by onPause and cleared by onResume after the reload, so the first resume after
     * onCreate does not load the page a second time.
     */
    private Boolean ispause = false ;   // 是否是OnPause事件
    private String mCameraPhotoPath ;
    /**
     * Read from the "fromnum" extra, 0 when absent, and reset to 0 in onDestroy.
     */
    private int fromnum = 0 ;   //表示从那个界面来的
    private String intergrl ;
    private boolean isboll = true ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_interwebview);
        // Binding has to come before initView, which uses webView and titleTv straight away.
        ButterKnife.bind(this);
        // With ADJUST_NOTHING the window is neither resized nor panned when the soft keyboard
        // opens, so the page keeps its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initView();
    }

    @Override
    protected void onResume() {
        // 重置点击状态
        WebViewMainFragment.isclick = false ;
        // isclick is cleared here, so only a touch release made after this resume counts as a
        // click.
        webView.onResume();
        super.onResume();
        // 从暂停状态恢复时重新加载页面
        if(ispause){
            initWebView();
            ispause = false ;
        }

    }

    @Override
    protected void onPause() {
        // 设置状态，说明是调用次方法了
        ispause = true ;
        // The page is reloaded and the WebView's processing is paused; ispause then makes onResume
        // call initWebView, which loads url again with a fresh timestamp header.
        webView.reload();
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewMainFragment.isclick = false ;
        fromnum = 0 ;
    }

    @Override
    protected void initView() {
        // 获取到Intent
        Intent intent = getIntent() ;
        // 读取传入的参数
        try {
            fromnum = intent.getIntExtra("fromnum", 0) ;
            temptitle = intent.getStringExtra("temptitile") ;
            url = intent.getStringExtra("tempUrl") ;
        } catch (Exception e) {
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
        }

        // 临时请求处理
        int tempType = intent.getIntExtra("临时类型", 0) ;
        LogUtils.d("接受到的url",url) ;
        // 监听键盘
        SoftKeyboardUtil.observeSoftKeyboard(this, this);
        // 为WebView设置监听事件
        webClient = new NDWebViewClient(this , webView, titleTv, temptitle, true) ;
        final NDWebChromeClient webChromeClient = new NDWebChromeClient(this,webView,webviewLayout);
        // 为WebView设置监听事件
        webView.setWebChromeClient(webChromeClient) ;
        webView.setWebViewClient(webClient) ;
        // 设置WebView的触摸监听事件
        webView.setOnTouchListener(this);
        // 初始化WebView
        initWebView();
    }

    /**
     * 初始化WebView的相关属性设置
     */
    private void initWebView() {
        LogUtils.i("webTemp open url", url);
        // When url is empty the activity finishes without loading anything; this check also runs
        // on every resume that follows a pause.
        if (SystemUtils.isEmpty(url)) {
            finish();
            return;
        }
        // 设置webView的长按无效
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });
        // 为webView添加提供给H5的js对象
        webView.addJavascriptInterface(new WebView4JSFuaction(WebViewHqjxAty.this,
                WebViewHqjxAty.this,webView, titleLayout), "webViewFuaction");
        // The page reaches the object added just above through the global name webViewFuaction,
        // and the settings below turn on JavaScript, which that bridge needs; the cache is
        // bypassed so each load goes to the network.
        WebSettings webSetting = webView.getSettings();
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 禁止其打开文件系统的任何文件
        webSetting.setAllowFileAccess(false);
        // 禁用webView的密码保存功能
        webSetting.setSaveFormData(false);
        // 设置使webView能够执行javascript，默认是关闭的，这里设置为true
        webSetting.setJavaScriptEnabled(true);
        //添加h5页面的请求头
        Map<String, String> map = new HashMap<String, String>();
        // The timestamp is 17 digits, year down to milliseconds in the device's time zone; headers
        // passed to loadUrl go with this request only, not with later navigations.
        map.put("timestamp",new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        webView.loadUrl(url, map);
    }

    /**********
     * 监听返回键，处理返回键的操作
     **************/
    private boolean onSysBackClick() {
        // Steps back through the WebView's history first and finishes only when there is none; it
        // returns true either way, so the back key is always consumed.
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
        // Only the first ACTION_DOWN of the back key is intercepted; held repeats and the
        // ACTION_UP go to the default dispatch.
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
        LogUtils.i("环球成功后的返回",requestCode + "-" + resultCode + intent);
        LogUtils.i("333333",NDSharedPref.getReturnUrl()) ;
        // requestCode and resultCode are not checked; only the stored success flag decides whether
        // the stored return address is loaded.
        if(NDSharedPref.getIsSuccessfulHq()){
            // url is replaced as well, so a later pause and resume reloads the return address
            // instead of the original one.
            url = NDSharedPref.getReturnUrl() ;
            // This load sends no extra headers; clearing both stored values below keeps the next
            // activity result from loading the same address again.
            webView.loadUrl(url);
            // 重置保存的数据
            NDSharedPref.SaveHqjxPlay("") ;
            // 重置是否成功返回的数据
            NDSharedPref.SaveIsSuccessfulHq(false);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the WebView still handle every touch; only ACTION_UP changes state,
        // by marking isclick.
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

}
