/*
 * Drives a WebView's loading indicator, its title text and its JavaScript dialogs.
 * onProgressChanged inflates one indicator the first time a load is under 100: a horizontal bar or
 * a full-size circle layout, chosen by progressStyle. It adds that view to the parent layout only
 * once, guarded by isAdd, updates it while loading and hides it at 100. onReceivedTitle copies the
 * page title into tv_title when both are present. onJsAlert and onJsConfirm replace the browser's
 * own dialogs with non-cancelable app dialogs that settle the JsResult when a button is pressed.
 */
package com.fennotec.androidsdk.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;

public class NDWebChromeClient extends WebChromeClient {

	/**
	 * Style codes matched against progressStyle, which starts as Horizontal and is not reassigned
	 * inside this class.
	 */
	public static int Circle = 1;
	public static int Horizontal = 2;

	private Context context;
	//进度图片
	private ProgressBar progressBar = null;
	private RelativeLayout progressBar_circle = null;
	//高度属性，默认是8个像素
	private int barHeight = 8;
	//WebView所在的RelativeLayout
	private RelativeLayout layout;
	/**
	 * Set once the indicator view has been added and never reset, so later loads reuse the same
	 * view rather than adding a second child to layout.
	 */
	private boolean isAdd = false;
	//设置风格
	private int progressStyle = Horizontal;
	//WebView
	private WebView webView;
	public TextView tv_title;
	private NoticeDialog warnDialog;

	public NDWebChromeClient(Context context, WebView webView, RelativeLayout parent) {
		this.context = context;
		this.webView = webView;
		this.layout = parent;
	}

	public NDWebChromeClient(Context context, WebView browser, RelativeLayout parent, TextView tv_title) {
		this.context = context;
		this.webView = browser;
		this.layout = parent;
		this.tv_title = tv_title;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (tv_title != null) {
			if (title != null) {
				tv_title.setText(title);
			}
		}
	}


	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		// At 100 the indicator is only hidden, not removed. If no view exists yet because the
		// first callback was already 100, the null checks skip it.
		if (newProgress == 100) {
			if (progressStyle == Horizontal) {
				if (progressBar != null)
					progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar_circle != null)
					progressBar_circle.setVisibility(View.GONE);
			}
		} else {
			if (!isAdd) {//为了防止再次添加addview！！！
				if (progressStyle == Horizontal) {
					//实例化ProgressBar
					progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);
					//设置最大值,这里是100
					progressBar.setMax(100);
					//设置当前值
					progressBar.setProgress(0);
					//设置高度
					layout.addView(progressBar, -1, barHeight);
				} else {
					progressBar_circle = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.progress_circle, null);
					// A size of -1 is MATCH_PARENT, so the circle layout covers the whole parent,
					// while the horizontal bar gets full width and barHeight pixels of height.
					layout.addView(progressBar_circle, -1, -1);
				}
				isAdd = true;
			}

			// Runs for every progress below 100, so a bar hidden when an earlier load finished
			// reappears when a new load starts.
			if (progressStyle == Horizontal) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			} else {
				progressBar_circle.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
	                         final JsResult result) {
		LogUtils.i("onJsAlert--message", message);
		LogUtils.i("onJsAlert--url", url);
		LogUtils.i("onJsAlert--result", result.toString());
		// Returning true tells WebView the app handles the alert, and the page's script waits
		// until the JsResult is settled by the OK button.
		Dialog dialog = new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int which) {
								// OK cancels the result rather than confirming it, then calls the
								// page's global java_call function through a javascript: URL.
								result.cancel();
								webView.loadUrl("javascript:java_call()");
							}
						}).create();
		// Back cannot dismiss the dialog, so the OK button is the only way to settle result.
		dialog.setCancelable(false);
		dialog.show();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
		// The first listener cancels the result, so the page's confirm() returns false; the second
		// confirms it, so confirm() returns true. Both dismiss the dialog first.
		warnDialog = new NoticeDialog(context, new View.OnClickListener() {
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
		// Non-cancelable, so one of the two buttons must settle result.
		warnDialog.setCancelable(false);
		warnDialog.show();

		return true;
	}

}
