/*
 * Binds WebFragment's webView and webviewLayout fields to their views in the inflated layout and
 * clears both in unbind, which throws if it is called a second time.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // The field name differs from the id here: webView is looked up as R.id.tutorialView, and the
    // lookup throws if that id is absent.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'webView'", WebView.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewLayout = null;
  }
}
