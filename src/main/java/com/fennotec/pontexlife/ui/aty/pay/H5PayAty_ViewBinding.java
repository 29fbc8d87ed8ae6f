/*
 * Looks up H5PayAty's back button, title and WebView in the given view and sends back-button
 * clicks to the activity's no-argument onClick. unbind nulls those fields and removes the
 * listener. Constructing from the activity alone searches its decor view, so the content must
 * already be set.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class H5PayAty_ViewBinding implements Unbinder {
  private H5PayAty target;

  private View btnLeftView;

  @UiThread
  public H5PayAty_ViewBinding(H5PayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5PayAty_ViewBinding(final H5PayAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // findRequiredView throws if btn_left is missing, and castView throws if it is not a
    // LinearLayout; both messages name the field.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payWebView = Utils.findRequiredViewAsType(source, R.id.payWebView, "field 'payWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PayAty target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.payWebView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
