/*
 * Attaches XsqgerrorAty's annotated view fields and click handler to the views under a given root,
 * and removes that wiring again in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Every lookup is required, so a layout that lacks any of the five ids
 * fails in the constructor. The two clickable views are kept in private fields only so that unbind
 * can clear their listeners.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class XsqgerrorAty_ViewBinding implements Unbinder {
  private XsqgerrorAty target;

  private View btnLeftView;

  private View errorbackView;

  @UiThread
  public XsqgerrorAty_ViewBinding(XsqgerrorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XsqgerrorAty_ViewBinding(final XsqgerrorAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.errorimg = Utils.findRequiredViewAsType(source, R.id.errorimg, "field 'errorimg'", ImageView.class);
    target.errortext = Utils.findRequiredViewAsType(source, R.id.errortext, "field 'errortext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errorback, "field 'errorback' and method 'onClick'");
    target.errorback = Utils.castView(view, R.id.errorback, "field 'errorback'", Button.class);
    errorbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XsqgerrorAty target = this.target;
    // unbind may run once; clearing target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.errorimg = null;
    target.errortext = null;
    target.errorback = null;

    // Listeners are cleared as well as fields, because each anonymous listener holds a reference
    // to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    errorbackView.setOnClickListener(null);
    errorbackView = null;
  }
}
