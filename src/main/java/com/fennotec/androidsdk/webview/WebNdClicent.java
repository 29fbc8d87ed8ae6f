/*
 * A simpler WebViewClient that keeps every link inside the same WebView and sets titles on finish.
 * shouldOverrideUrlLoading re-encodes the URL the same way NDWebViewClient does and reloads it in
 * place. onReceivedError shows bundled error pages and sets WebViewTempAty.iserrorload.
 * onPageFinished maps certain titles and URLs to fixed titles and writes the result to titleTv. It
 * also turns automatic image loading on and may send an analytics event.
 */
package com.fennotec.androidsdk.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebNdClicent extends WebViewClient {

	private Context context;
	private WebView webView;
	private TextView titleTv;
	private String titletemp;


	public WebNdClicent(Context context, WebView webView, TextView titleTv, String titletemp) {
		this.context = context;
		this.webView = webView;
		this.titleTv = titleTv;
		this.titletemp=titletemp;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String enString = url.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'").replace("{", "%7B%0A").replace("'","%22").replace("}","%0A%7D");
		// The hit-test result is fetched but not used; only enString decides what loads.
		view.getHitTestResult();
		view.loadUrl(enString);
		// Returning true stops WebView from loading the original url, so only the re-encoded
		// enString loads.
		return true;

	}

	/**
	 * Reads the stream to its end, adding "\n" after each line, and returns the text read so far
	 * if an IOException occurs.
	 */
	public String convertToString(InputStream inputstream) {
		StringBuffer stringbuffer = new StringBuffer();
		BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
		try {
			String line = "";
			while ((line = bufferedreader.readLine()) != null)
				stringbuffer.append(line + "\n");
		} catch (IOException e) {
			if (LogUtils.isDebug)
				e.printStackTrace();
		}
		return stringbuffer.toString();

	}

	/**
	 * Empty override, so no network images are blocked while a page loads here.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LogUtils.e("webView", "CordovaWebView error：：：：errorCode：" + errorCode);
		if (!SystemUtils.isNetworkAvailable()) {
			LogUtils.e("webView", "CordovaWebView error");
			NDToast.showToast("网络链接异常请检查网络");
			WebViewTempAty.iserrorload = true;
			webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
		} else {
			// -6 is WebViewClient.ERROR_CONNECT; when the network is reported available, that code
			// shows no error page.
			if(errorCode!=-6){
				WebViewTempAty.iserrorload = true;
				webView.loadUrl("file:///android_asset/serviceEerrorHtml.html");
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// getTitle() can be null here; the URL checks still run.
		String title = webView.getTitle();
		try {
			// Putting the constant first lets equals work on a null title; the first matching
			// branch wins.
			if("银联荟生活".equals(title)){
				title = "邦泰汇生活";
			} else if(url.indexOf("showRentView")!=-1){
				title = "出租详情";
			} else if(url.indexOf("showSellView")!=-1){
				title = "出售详情";
			}
		} catch (Exception e) {
			if (LogUtils.isDebug)
				e.printStackTrace();
		}
		// With titletemp empty and no title found, setActivityTitle gets null and leaves the
		// title unchanged.
		setActivityTitle(!SystemUtils.isEmpty(titletemp)?titletemp:title);
		// Turns automatic image loading back on if it was switched off before this page finished.
		if (!webView.getSettings().getLoadsImagesAutomatically()) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		}
		// titleTv is read here and in setActivityTitle without a null check, so this client needs
		// a non-null titleTv.
		if (null != WebViewTempAty.id && !WebViewTempAty.id.equals("")) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("活动详情", titleTv.getText().toString().trim());
			map.put("phone", NDSharedPref.getPhonenum());
			MobclickAgent.onEvent(context, " enrollment", map);
		}
	}

	/**
	 * 设置activity的标题
	 *
	 * @param title
	 *            标题
	 */
	protected void setActivityTitle(CharSequence title) {
		if (title != null) {
			titleTv.setText(title);
		}
	}
}
