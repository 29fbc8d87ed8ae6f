/*
 * Connects WebUtilityAty's annotated fields to views found by id under a root view, which is the
 * window's decor view when none is given. It also routes debounced taps on btn_left to
 * target.onViewClicked. unbind nulls those fields and removes the listener, and calling it a
 * second time throws.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class WebUtilityAty_ViewBinding implements Unbinder {
	private WebUtilityAty target;

	private View view2131296476;

	public WebUtilityAty_ViewBinding(WebUtilityAty target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each required lookup throws if the id is absent or has another view type, so a mismatched
	 * layout fails as soon as binding runs.
	 */
	public WebUtilityAty_ViewBinding(final WebUtilityAty target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
		target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
		// The btn_left view is kept so unbind can detach its click listener.
		view2131296476 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.layout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'layout'", RelativeLayout.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'webView'", WebView.class);
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		WebUtilityAty target = this.target;
		// A second unbind throws, because target was already cleared by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnLeft = null;
		target.tvTitle = null;
		target.layout = null;
		target.webView = null;
		target.titleLayout = null;

		view2131296476.setOnClickListener(null);
		view2131296476 = null;
	}
}
