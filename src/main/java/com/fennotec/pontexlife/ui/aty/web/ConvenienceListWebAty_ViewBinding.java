/*
 * Binds the four views that ConvenienceListWebAty marks with @BindView from a root view, throwing
 * if an id is missing or has another type, and nulls them again in unbind. No click listeners are
 * set here, because the activity attaches its own.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ConvenienceListWebAty_ViewBinding implements Unbinder {
  private ConvenienceListWebAty target;

  public ConvenienceListWebAty_ViewBinding(ConvenienceListWebAty target) {
    // Uses the window's decor view, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceListWebAty_ViewBinding(ConvenienceListWebAty target, View source) {
    this.target = target;

    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", RelativeLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvenienceListWebAty target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewLayout = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
  }
}
