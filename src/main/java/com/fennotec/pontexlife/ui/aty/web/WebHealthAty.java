/*
 * Binds a single web page in a full-window WebView, with the title bar hidden. initView reads the
 * start URL, an optional title and a score value from the launching intent, and initWebView then
 * loads that URL with extra request headers. WebNdClicent handles link clicks: it re-encodes
 * braces and quotes and loads the result in the same view, and it swaps in bundled error pages
 * when a load fails. The back key walks the WebView history before closing the screen. Touch-up
 * events and onDestroy write static flags on WebViewMainFragment and Constant, and WebNdClicent
 * reads one of them to decide whether a WebViewTempAty context is finished.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.integral.LogingBean;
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

public class WebHealthAty extends NewBaseAty implements View.OnClickListener,
		View.OnTouchListener, SoftKeyboardUtil.OnSoftKeyboardChangeListener {
	@BindView(R.id.exit_int)
	TextView exitInt;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.title)
	RelativeLayout titleLayout;
	@BindView(R.id.tutorialView)
	WebView webView;
	@BindView(R.id.webview_layout)
	RelativeLayout webviewLayout;
	@BindView(R.id.back_layout)
	RelativeLayout backLayout;
	@BindView(R.id.balck_this)
	ImageView balckThis;

	private Boolean ispause = false;
	private int fromnum = 0;
	private boolean isboll = true;

	/**
	 * Score text from the launching intent's intergrl extra, also copied into the static
	 * Constant.intergrl.
	 */
	private String intergrl;

	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mFilePathCallback;
	private String mCameraPhotoPath;


	private String MS = "YOUR_SIGN_SALT";
	private String title = null;
	private String temptitle = null;
	/**
	 * Start address from the intent's tempUrl extra; initWebView closes the screen when it is
	 * empty.
	 */
	private String url = new String();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aty_interwebview);
		ButterKnife.bind(this);
		// With ADJUST_NOTHING the window is neither resized nor panned when the soft keyboard
		// opens, so the page keeps its size under the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		initView();
	}

	@Override
	protected void onResume() {
		webView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		ispause = true;
		webView.reload();
		webView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Static state is reset on the way out, so ISPAY_SUCCESS is 0 again and no pending click
		// is left recorded for the next screen that reads isclick.
		Constant.ISPAY_SUCCESS = 0;
		WebViewMainFragment.isclick = false;
		fromnum = 0;
	}

	@Override
	protected void initView() {
		titleTv.setText("积分商城");
		// titleTv still receives text, but its bar is hidden so the WebView fills the window.
		titleLayout.setVisibility(View.GONE);
		Intent intent = getIntent();
		// The extras are read inside try, so a failing read leaves fromnum, temptitle and intergrl
		// at their defaults instead of crashing the launch.
		try {
			fromnum = intent.getIntExtra("fromnum", 0);
			temptitle = intent.getStringExtra("temptitile");
			intergrl = intent.getStringExtra("intergrl");
			Constant.intergrl = intergrl;
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		intent.getIntExtra("临时类型", 0);
		url = intent.getStringExtra("tempUrl");
		LogUtils.d("接受到的url", url);
		SoftKeyboardUtil.observeSoftKeyboard(this, this);
		// The title field is still null here, so the client's titletemp is null and its
		// onPageFinished never replaces the title.
		WebNdClicent webclient = new WebNdClicent(this, webView, titleTv, title, exitInt);
		webView.setWebViewClient(webclient);
		webView.setOnTouchListener(this);
		initWebView();
	}

	private void initWebView() {
		LogUtils.i("webTemp open url", url);
		// Without a start address there is nothing to show, so the activity closes before any
		// WebView setup happens.
		if (SystemUtils.isEmpty(url)) {
			finish();
			return;
		}
		// Every long press is consumed, so the WebView does not start its own long-press handling.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Pages can call reactive.callOnJsCommandClose() from JavaScript to close this screen.
		webView.addJavascriptInterface(new JavaScriptInterface(), "reactive");
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(false);
		settings.setAppCacheEnabled(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		// These headers go only with this first load; later loads from WebNdClicent call loadUrl
		// without them.
		Map<String, String> extraHeaders = new HashMap<String, String>();
		extraHeaders.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 AppBrowser");
		try {
			// The token header is added only when a stored token is non-empty; a failure while
			// reading it just leaves the header out.
			if (!SystemUtils.isEmpty(NDSharedPref.getToken())) {
				extraHeaders.put("token", NDSharedPref.getToken());
			}
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		// The timestamp is a 17-digit string running from year to milliseconds (4+2+2+2+2+2+3), in
		// the device's local time.
		extraHeaders.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS")
				.format(new Date()));
		webView.loadUrl(url, extraHeaders);
	}

	/**
	 * Always returns true: it steps back one history entry when there is one, and otherwise
	 * finishes the activity.
	 */
	private boolean onSysBackClick() {
		if (webView.canGoBack()) {
			setTitle(title);
			webView.goBack();
			return true;
		} else {
			finish();
			return true;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first ACTION_DOWN of the back key is taken here, and it is consumed;
			// repeats from holding the key, and the ACTION_UP, fall through to super.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				return onSysBackClick();
			}
			break;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {
				if (!onSysBackClick()) {
					onSysBackClick();
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * WebViewClient that takes over every link click, sets the title after each load and replaces
	 * failed loads with local error pages.
	 */
	class WebNdClicent extends WebViewClient {

		private Context context;
		private WebView webView;
		private TextView exitview;
		private String titletemp;
		private TextView titleTv;

		public WebNdClicent(Context context, WebView webView, TextView titltv,
				String titletemp, TextView exitview) {
			super();
			this.context = context;
			this.webView = webView;
			this.titleTv = titltv;
			this.titletemp = titletemp;
			this.exitview = exitview;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The text is first decoded case-insensitively, then re-encoded with line breaks
			// around braces and single quotes turned into double quotes; for example a%7Bx%27%7D
			// becomes a{x'} and then a%7B%0Ax%22%0A%7D.
			String tempUrl = url.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'").replace("{", "%7B%0A")
					.replace("'", "%22").replace("}", "%0A%7D");
			Activity activity = null;
			Context cnx = null;
			try {
				cnx = this.context;
				activity = (Activity) cnx;
			} catch (Exception ex) {
				if (LogUtils.isDebug) {
					ex.printStackTrace();
				}
			}
			// A WebViewTempAty context is finished on navigation unless a touch-up has set
			// WebViewMainFragment.isclick since it was last cleared.
			if (activity instanceof WebViewTempAty) {
				if (!WebViewMainFragment.isclick) {
					activity.finish();
				}
			}
			view.getHitTestResult();
			// The rewritten URL is loaded here, and returning true stops the WebView from also
			// loading the original one.
			webView.loadUrl(tempUrl);
			LogUtils.i("点击的url", tempUrl);

			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		public String convertToString(InputStream in) {
			StringBuffer sb = new StringBuffer();
			String str = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			try {
				while ((str = br.readLine()) != null) {
					str += "\n";
					sb.append(str);
				}
			} catch (IOException e) {
				if (LogUtils.isDebug) {
					e.printStackTrace();
				}
			}
			return sb.toString();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// A non-empty title given at construction overwrites the activity's title field;
			// setActivityTitle ignores null.
			if (!SystemUtils.isEmpty(titletemp)) {
				title = titletemp;
			}
			setActivityTitle(title);

			// Image loading is switched on once the page has finished, in case it was turned off
			// before.
			if (!webView.getSettings().getLoadsImagesAutomatically()) {
				webView.getSettings().setLoadsImagesAutomatically(true); //立刻设置可以显示图片
			}

			isboll = false;
		}

		/**
		 * 网络加载错误
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			LogUtils.e("webView", "CordovaWebView error：：：：errorCode："
					+ errorCode);
			// Offline failures show a toast and the network-error page; online failures show the
			// server-error page, except code -6, which leaves the current page in place.
			if (!SystemUtils.isNetworkAvailable()) {
				LogUtils.e("webView", "CordovaWebView error");
				NDToast.showToast("网络链接异常请检查网络");
				webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
			} else if (errorCode != -6) {
				webView.loadUrl("file:///android_asset/serviceEerrorHtml.html"); // 服务器异常页面
			}
		}

		protected void setActivityTitle(CharSequence cs) {
			if (cs != null) {
				titleTv.setText(cs);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		// Lifting a finger on the page records a user click in the shared flag that WebNdClicent
		// checks; returning false lets the WebView still handle the touch itself.
		case MotionEvent.ACTION_UP:
			WebViewMainFragment.isclick = true;
			break;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Taps on back_layout arrive through the debounced listener set up by the view binding
			// and are handed to AtyMgr's app manager.
			case R.id.back_layout:
				AtyMgr.getAppManager().finishActivity();
				break;
		}
	}

	final class JavaScriptInterface {

		@JavascriptInterface
		public void callOnJsCommandClose() {
			finish();
		}

		private void sendToHtml() {
			LogingBean bean=new LogingBean();
			bean.setSignature(MD5Util.getMD5String(MS + NDSharedPref.getPhonenum() + intergrl));
			bean.setMobile(NDSharedPref.getPhonenum());
			bean.setNostring("");
			bean.setReload("1");
			bean.setScore(intergrl);
			Gson gson = new Gson();
			String json = gson.toJson(bean);
			Log.d("数据",json);
			webView.loadUrl("javascript:special_getApp('" + json + " ')");
		}
	}

	@Override
	public void onSoftKeyBoardChange(int softkeybardHeight, boolean visible) {
	}
}
