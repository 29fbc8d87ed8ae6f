/*
 * Binds NewBfcFragment's WebView, title layout, WebView container layout and title TextView from a
 * given root view. The fragment passes the inflated view that it binds in onCreateView. unbind()
 * nulls the four fields and throws if it is called a second time.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewBfcFragment_ViewBinding implements Unbinder {
  private NewBfcFragment target;

  /**
   * A fragment has no window of its own, so only the constructor taking an explicit root view
   * exists.
   */
  public NewBfcFragment_ViewBinding(NewBfcFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'layout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewBfcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleLayout = null;
    target.layout = null;
    target.tvTitle = null;
  }
}
