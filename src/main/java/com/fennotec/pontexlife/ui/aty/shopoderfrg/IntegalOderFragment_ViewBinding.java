/*
 * Looks up IntegalOderFragment's WebView and its container layout under the fragment's inflated
 * view and assigns them to the fragment's fields. Both lookups are required, so a layout missing
 * either id fails in the constructor.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class IntegalOderFragment_ViewBinding implements Unbinder {
  private IntegalOderFragment target;

  @UiThread
  public IntegalOderFragment_ViewBinding(IntegalOderFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'webView'", WebView.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegalOderFragment target = this.target;
    // Only the first unbind succeeds; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewLayout = null;
  }
}
