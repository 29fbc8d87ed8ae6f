/*
 * Shows a payment help page in a WebView, and the faqExit image closes the screen. initView sets
 * up the WebView settings and both clients before loading the page. The inner WebChromeClient adds
 * a progress bar to faqLayout on the first progress callback, hides it at 100, and shows
 * JavaScript alert and confirm boxes as native dialogs. WebNdClicent rewrites every link the user
 * follows and loads it into the same WebView. It also replaces failed loads with bundled asset
 * pages, choosing the page by network state and error code.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewMainFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;

/** 付款帮助 */
public class FAQPaymentAty extends NewBaseAty {

	/**
	 * Filled by FAQPaymentAty_ViewBinding when ButterKnife.bind runs in onCreate.
	 */
	ListView faqList;
	ImageView faqExit;
	WebView faqWeb;
	RelativeLayout faqLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_faq);
		ButterKnife.bind(this);
		initView();
	}
	@Override
	protected void initView() {
		final WebSettings webSettings = faqWeb.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setAppCacheEnabled(false);		
		// Of the two file-access calls, the later one takes effect, so file access ends up
		// enabled.
		webSettings.setAllowFileAccess(true);
		webSettings.setSaveFormData(false);
		// JavaScript must be on for the page's alert and confirm calls to reach the chrome client
		// below.
		webSettings.setJavaScriptEnabled(true);
		faqWeb.setWebViewClient(new WebNdClicent(this,faqWeb,null));//不使用系统浏览器打开
		// faqLayout is the container that the progress bar is added to.
		faqWeb.setWebChromeClient(new WebChromeClient(this,faqWeb,faqLayout));
		
		String url = "http://help.service.example:81/wap_web/wapweb/pages/demo/topup/question.html";
		faqWeb.loadUrl(url);
		
	}

	/**
	 * Bound to faq_exit by the generated binding.
	 */
	public void onViewClicked() {
		finish();
	}
	
	 class WebChromeClient extends android.webkit.WebChromeClient {

		 /**
		  * Held as a field, not a local, so the button listeners created inside onJsConfirm can
		  * dismiss it. Each confirm replaces it.
		  */
		 private NoticeDialog warnDialog;
		private final int Circle = 1;//圆形进度条
		private final int Horizontal = 2;//水平进度条
		 /*界面元素*/
		WebView webView;
		RelativeLayout layout;//进度条布局容器
		ProgressBar progressBar = null ;//水平进度条
		private RelativeLayout progressBar_circle = null;//圆形进度条
		private Context context;            //运行环境变量
		
		/**
		 * Passed as the height argument of addView, so it is in pixels.
		 */
		private int barHeight = 8;//进度条的高度，默认是8
		/**
		 * Makes sure the progress view is inflated and added only once per client; later page
		 * loads reuse it.
		 */
		private boolean isAdd  = false;   //是否已经添加进度条
		
		/**
		 * Chooses which of the two progress views is inflated and toggled.
		 */
		private int progressStyle = Horizontal;//默认是水平进度条
		
		public WebChromeClient(Context context,WebView webView,
								RelativeLayout layout) {
			this.context = context;
			this.webView = webView;
			this.layout = layout;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			
				// At 100 the bar is only hidden. The null checks cover a page that reports 100
				// before any lower value has created the view.
				if (newProgress == 100){
					if (progressStyle == Horizontal) {//水平进度条
						if (progressBar != null)progressBar.setVisibility(View.GONE);
					}else {
						 if (progressBar_circle != null)progressBar_circle.setVisibility(View.GONE);
					}
				}else{
					// The first callback below 100 inflates the progress view and adds it to
					// layout.
					if(! isAdd){//是否已添加进度条
						if (progressStyle == Horizontal) {//水平进度条
							progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);//能过布局生成progressBar
							progressBar.setMax(100);//最大值为100
							progressBar.setProgress(0);//进度先为0
							layout.addView(progressBar,ViewGroup.LayoutParams.MATCH_PARENT,barHeight);	
						}else {
							progressBar_circle = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.progress_circle, null);//能过布局生成progressBar
							layout.addView(progressBar_circle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
						}
						
						isAdd = true;
						
					}
					// For example, newProgress 40 makes the bar visible and sets it to 40 out of
					// the maximum of 100.
					if (progressStyle == Horizontal) {//水平进度条					
						progressBar.setVisibility(View.VISIBLE);
						progressBar.setProgress(newProgress);
					}else {
						progressBar_circle.setVisibility(View.VISIBLE);
					}	
				}
			
			}
		
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// Returning true tells the WebView the alert has been handled. The dialog cannot
				// be cancelled, so the OK button is the only way to release the page.
				Dialog dialog = new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Releases the JavaScript alert, then calls the page's global java_call
						// function.
						result.cancel();
						webView.loadUrl("javascript:java_call()");
					}
				}).create();
				dialog.setCancelable(false);
				dialog.show();
				return true;
			}

			@Override
			public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
				// The first listener cancels the confirm, so the page gets false; the second
				// confirms it, so the page gets true. Both listeners dismiss the dialog first.
				warnDialog = new NoticeDialog(context,new View.OnClickListener() {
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
				warnDialog.setCancelable(false);//返回键和空白区域不被取消
				warnDialog.show();
				// The page's confirm call stays blocked until one of the two listeners resolves
				// result.
				return true;
			}
		   
	   }
	
	
	class WebNdClicent extends WebViewClient{

		 private String titletemp;
		/*界面元素*/
		WebView webView;
		private Context context;            //运行环境变量
		public WebNdClicent(Context context, WebView webView,String titletemp) {
			this.context = context;
			this.webView = webView;	
			this.titletemp=titletemp;		
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlx) {
			// Decodes %7B and %7D in any letter case, and %27 exactly. It then re-encodes every
			// brace with a line break inside it and turns each quote into %22. For example,
			// "a%7Bx%27y%7D" becomes "a%7B%0Ax%22y%0A%7D".
			String url = urlx.replaceAll("(?i)%7B", "{").replaceAll("(?i)%7D", "}").replace("%27", "'").replace("{", "%7B%0A").replace("'", "%22").replace("}", "%0A%7D");	
			Activity context = null;
			try {
				// A context that is not an Activity makes this cast throw; the catch then leaves
				// context null, and the instanceof test below fails.
				context = (Activity) this.context;
			} catch (Exception e) {
				if(LogUtils.isDebug)e.printStackTrace();
			}
			// Finishes the host only when it is a WebViewTempAty and WebViewMainFragment.isclick
			// is false.
			if (context instanceof WebViewTempAty)
				if (!WebViewMainFragment.isclick) context.finish();
			view.getHitTestResult();
			// Loads the rewritten URL into the stored WebView. Returning true stops the WebView's
			// own navigation, so every followed link goes through this rewrite.
			webView.loadUrl(url);
			LogUtils.i("点击的url", url);
			return true;
		}
		
		  /**
		   * Reads the stream line by line and appends "\n" after each line, so the result always
		   * ends with a newline unless it is empty. On an IOException it returns whatever was read
		   * before the failure.
		   */
		  public String convertToString(InputStream in) {
		        StringBuffer out = new StringBuffer();
		        BufferedReader reader = new BufferedReader(
		                new InputStreamReader(in));
		        String line;
		        try {
		            while((line=reader.readLine())!=null){
		                out.append(line+"\n");
		            }
		        } catch (IOException e) {
		        	if(LogUtils.isDebug)e.printStackTrace();
		        }
		        return out.toString();
		    }

		 /**
		  * Empty override that does not call super.
		  */
		 @Override
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    }
		 
		    @Override
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		        super.onReceivedError(view, errorCode, description, failingUrl);
		        LogUtils.e("webView", "CordovaWebView error：：：：errorCode："+errorCode);
		        // The checks run in order. With no network, the network-error asset page loads
		        // whatever the code is. With a network, -6 (WebViewClient.ERROR_CONNECT) loads
		        // nothing; any other code, such as -2, loads the service-error asset page.
		        if(!(SystemUtils.isNetworkAvailable() )){
		            LogUtils.e("webView", "CordovaWebView error");
		            NDToast.showToast("网络链接异常请检查网络");
				    webView.loadUrl("file:///android_asset/netWorkErrorHtml.html");
		        }else if(errorCode == -6){
			            //errorCode为-6时不加载错误页
		        }else {
				    webView.loadUrl("file:///android_asset/serviceEerrorHtml.html");

				}
		    }

		   
		    @Override
		    public void onPageFinished(WebView view, String url) {
		        super.onPageFinished(view, url);
		    }

		    protected void setActivityTitle(CharSequence title) {
		    }
		
	}

	
	
}
