/*
 * Assigns `AboutAty`'s `btnLeft` and `tvTitle` fields from the layout and sends debounced taps on
 * `btn_left` to the activity's no-argument `onClick`. `unbind` nulls both fields and removes that
 * listener, and calling it twice throws.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AboutAty_ViewBinding implements Unbinder {
  private AboutAty target;

  private View viewBtnLeft;

  public AboutAty_ViewBinding(AboutAty target) {
    // With no explicit root, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutAty_ViewBinding(final AboutAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // `AboutAty.onClick` takes no view, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAty target = this.target;
    // `target` is nulled below, so this check makes a repeated `unbind` fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
