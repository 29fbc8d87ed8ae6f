/*
 * Binds WebViewIntegralAty's view fields to views in its layout and routes back_layout clicks to
 * the activity's onClick; unbind clears the fields and detaches that listener.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class WebViewIntegralAty_ViewBinding implements Unbinder {
  private WebViewIntegralAty target;

  private View backLayoutView;

  public WebViewIntegralAty_ViewBinding(WebViewIntegralAty target) {
    // Starts the search at the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewIntegralAty_ViewBinding(final WebViewIntegralAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent or the view has another class, and the
    // message names the field.
    target.exitInt = Utils.findRequiredViewAsType(source, R.id.exit_int, "field 'exitInt'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'webView'", WebView.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    // Held separately because unbind nulls target.backLayout but must still remove the listener.
    backLayoutView = view;
    // Rapid repeat clicks are dropped before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balckThis = Utils.findRequiredViewAsType(source, R.id.balck_this, "field 'balckThis'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewIntegralAty target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitInt = null;
    target.titleTv = null;
    target.titleLayout = null;
    target.webView = null;
    target.webviewLayout = null;
    target.backLayout = null;
    target.balckThis = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
