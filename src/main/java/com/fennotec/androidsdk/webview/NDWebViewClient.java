/*
 * Routes link clicks and handles page lifecycle events for an app WebView.
 * shouldOverrideUrlLoading re-encodes braces and quotes in the URL. When isFromOa is false it
 * opens every link in a new WebViewTempAty; otherwise it dispatches on the URL's prefix or
 * contents to the dialer, SMS, a new activity or the same WebView. For isFromOa pages it blocks
 * network images while loading. On network or server failures it shows bundled error pages and
 * sets WebViewTempAty.iserrorload. On finish it picks a title for titleTv and may send an
 * analytics event.
 */
package com.fennotec.androidsdk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennotec.pontexlife.ui.aty.web.WebViewMainFragment;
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

public class NDWebViewClient extends WebViewClient {
	private Context context;
	private WebView webView;
	private TextView titleTv;
	private TextView exitview;
	private String titletemp;
	/**
	 * isInter selects the fallback title in setActivityTitle. isFromOa is set only by the
	 * five-argument constructor and defaults to false, so the other constructors open each link in
	 * a new activity.
	 */
	private boolean isInter = false;
	private boolean isFromOa;
	private boolean isloadurl = false;
	public NDWebViewClient(Context context, WebView webView) {
		this.context = context;
		this.webView = webView;
	}

	public NDWebViewClient(Context context, WebView webView, TextView titleTv, String titletemp) {
		this.context = context;
		this.webView = webView;
		this.titleTv = titleTv;
		this.titletemp=titletemp;
	}

	public NDWebViewClient(Context context, WebView webView, TextView titleTv, String titletemp, TextView exitview, boolean isInter) {
		this.context = context;
		this.webView = webView;
		this.titleTv = titleTv;
		this.titletemp=titletemp;
		this.exitview = exitview;
		this.isInter = isInter;
	}

	public NDWebViewClient(Context context, WebView webView, TextView titleTv, String titletemp,boolean isFromOa) {
		this.context = context;
		this.webView = webView;
		this.titleTv = titleTv;
		this.titletemp=titletemp;
		this.isFromOa = isFromOa;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Decodes only braces and single quotes, then re-encodes them; other escapes stay. Example:
		// "a%20{x:%27y%27}" becomes "a%20%7B%0Ax:%22y%22%0A%7D".
		String enString = url.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'")
				.replace("{", "%7B%0A").replace("'","%22").replace("}","%0A%7D");
		// With isFromOa false the link never loads in this WebView. It opens in a new
		// WebViewTempAty, and the current screen is finished if it is itself a WebViewTempAty and
		// WebViewMainFragment.isclick is false.
		if(!isFromOa){
			Intent intent = new Intent(context, WebViewTempAty.class);
			intent.putExtra("tempUrl", enString);
			context.startActivity(intent);
			Activity currentAty = null;
			// A context that is not an Activity makes the cast throw ClassCastException, which is
			// caught; currentAty stays null and instanceof is false, so nothing is finished.
			try {
				currentAty = (Activity) context;
			} catch (Exception e) {
				if (LogUtils.isDebug)
					e.printStackTrace();
			}
			if (currentAty instanceof WebViewTempAty) {
				if(!WebViewMainFragment.isclick){
					currentAty.finish();
				}
			}
			return true;
		}
		LogUtils.i("ceshi", "urlen" + enString);
		// Checks run top to bottom and the first match wins; the prefix tests use startsWith on
		// the re-encoded string.
		if (enString.startsWith("tel")) {
			// Example: "tel:123" splits to ["tel","123"] and dials 123. "tel:" splits to just
			// ["tel"] because trailing empty strings are dropped, so the toast shows instead. In
			// "tel::5" array[1] is empty, so array[0] ("tel") is dialed.
			String[] array = enString.split(":");
			Intent telintent = new Intent(Intent.ACTION_DIAL);
			if (array.length < 2)
				NDToast.showToast("电话号码为空");
			else {
				telintent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(array[1]) ? array[0] : array[1])));
				context.startActivity(telintent);
			}
		} else if (enString.startsWith("sms")) {
			// Splitting with limit -1 keeps a trailing empty part, so "sms:" gives "smsto:" with
			// no recipient.
			Uri smsToUri = Uri.parse("smsto:" + enString.split(":", -1)[1]);
			Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
			context.startActivity(sendIntent);
		} else if (enString.startsWith("type=11")) {
			LogUtils.i("type=11","????");

			Intent intent = new Intent(context, WebViewTempAty.class);
			intent.putExtra("type","11");
			context.startActivity(intent);
		} else if (enString.startsWith("rental")){
			LogUtils.i("rental","????");

			Intent intent = new Intent(context, WebViewTempAty.class);
			context.startActivity(intent);
		} else if (enString.startsWith("bontop")) {
			view.loadUrl(enString);
		} else if (enString.indexOf("vote/selectVoteH5") != -1) {
			view.loadUrl(enString);
		} else if (enString.indexOf("paihang") != -1 || enString.indexOf("joinDesc") != -1) {
			LogUtils.i("joinDesc","????");
			Intent intent = new Intent(context, WebViewTempAty.class);
			intent.putExtra("tempUrl", enString);
			context.startActivity(intent);
		} else if (enString.indexOf("hongbao.sc") != -1) {
			view.loadUrl(enString);
		} else if (enString.indexOf("getActivityInfoHtml") != -1 || enString.contains("sunshineProperty")) {
			view.loadUrl(enString);
		} else
			view.loadUrl(enString);
		// Returning true means WebView never loads the original url itself; each branch above
		// decides what happens, including the ones that only start an activity.
		return true;

	}

	/**
	 * Reads the stream to its end with the platform default charset and adds "\n" after each line,
	 * so a last line without a newline still gains one. On IOException it returns whatever was
	 * read so far. The reader is not closed here.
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
	 * Paired with onPageFinished, which unblocks network images once an isFromOa page finishes.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(isFromOa){
			webView.getSettings().setBlockNetworkImage(true);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LogUtils.e("webView", "CordovaWebView error：：：：errorCode：" + errorCode + "description:" + description);
		// With no network, the bundled network-error page is shown. Otherwise any code except -6
		// (WebViewClient.ERROR_CONNECT) shows the server-error page, and a connect failure leaves
		// the page as it is.
		if (!SystemUtils.isNetworkAvailable()) {
			LogUtils.e("webView", "CordovaWebView error");
			NDToast.showToast("网络链接异常请检查网络");
			// iserrorload is a static flag on WebViewTempAty, shared by all its instances; it is
			// set here and never cleared in this class.
			WebViewTempAty.iserrorload = true;
			webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
		} else {
			if(errorCode!=-6){
				WebViewTempAty.iserrorload = true;
				webView.loadUrl("file:///android_asset/serviceEerrorHtml.html");
			}

		}
	}


	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The handler is cancelled before super runs, so a load with a certificate error does not
		// proceed.
		handler.cancel();
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if(isFromOa){
			webView.getSettings().setBlockNetworkImage(false);
		}
		// title starts empty rather than null, so the equals call below cannot throw.
		String title="";
		if(webView.getTitle()!=null)
			title = webView.getTitle();
		try {
			// A title match takes precedence over the URL checks, and only one branch applies.
			// Example: with any other title, a url containing "showRentView" gets the rent title.
			if(title.equals("银联荟生活")){
				title="邦泰汇生活";
			} else if(url.indexOf("showRentView")!=-1){
				title="出租详情";
			} else if(url.indexOf("showSellView")!=-1){
				title="出售详情";
			}
		} catch (Exception e) {
			if (LogUtils.isDebug)
				e.printStackTrace();
		}
		// A non-empty titletemp from the constructor always overrides the page title.
		setActivityTitle(!SystemUtils.isEmpty(titletemp)?titletemp:title);
		if (!webView.getSettings().getLoadsImagesAutomatically()) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		}
		// Without titleTv the analytics event is skipped, since the event reads the title text.
		if (titleTv == null) {
			return;
		}
		// The event fires only when WebViewTempAty.id is non-null and non-empty; its map holds the
		// shown title and the stored phone number.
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
	 * @param title 标题
	 */
	protected void setActivityTitle(CharSequence title) {
		if (titleTv == null) {
			return;
		}
		// title is shown unless isInter is set and title is empty; with isInter, a null or empty
		// title becomes the fixed fallback text. Without isInter, a null title leaves the text
		// unchanged and an empty one clears it.
		if (title != null && !(isInter && TextUtils.isEmpty(title))) {
			titleTv.setText(title);
		} else if (isInter) {
			titleTv.setText("积分商城");
		}
	}
}
