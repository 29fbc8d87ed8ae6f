/*
 * Connects YjjfAty's four view fields to views found by id under a root view and routes clicks on
 * btn_left to YjjfAty.onClick. The one-argument constructor uses the window's decor view as that
 * root. Each required lookup throws if its id is missing or the view has the wrong type, so the
 * layout must contain all four ids. unbind reverses the binding exactly once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class YjjfAty_ViewBinding implements Unbinder {
  private YjjfAty target;

  private View btnLeftView;

  public YjjfAty_ViewBinding(YjjfAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public YjjfAty_ViewBinding(final YjjfAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The clicked view is kept so unbind can detach its listener later.
    btnLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payallGrid = Utils.findRequiredViewAsType(source, R.id.payall_grid, "field 'payallGrid'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YjjfAty target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.payallGrid = null;
    target.title = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
