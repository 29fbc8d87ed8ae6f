/*
 * Connects LuckyDialog's title, go button, end-time text and close icon to their views. It wires
 * the go button and close icon to onViewClicked with the clicked view, which LuckyDialog switches
 * on by id. LuckyDialog binds through the two-argument constructor with its inflated layout; the
 * one-argument form searches the window's decor view. unbind nulls every field, detaches both
 * click listeners, and throws IllegalStateException on a second call.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class LuckyDialog_ViewBinding implements Unbinder {
  private LuckyDialog target;

  /**
   * These two fields keep the clickable views so unbind can clear their listeners.
   */
  private View view2131297287;

  private View view2131296852;

  public LuckyDialog_ViewBinding(LuckyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDialog_ViewBinding(final LuckyDialog target, View source) {
    this.target = target;

    View view;
    target.titleLucky = Utils.findRequiredViewAsType(source, R.id.title_lucky, "field 'titleLucky'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lucky_go, "field 'luckyGo' and method 'onViewClicked'");
    target.luckyGo = Utils.castView(view, R.id.lucky_go, "field 'luckyGo'", TextView.class);
    view2131297287 = view;
    // A rapid second tap is ignored until the main thread has handled the first; passing p0 lets
    // onViewClicked tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.luckyTime = Utils.findRequiredViewAsType(source, R.id.lucky_time, "field 'luckyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLucky = null;
    target.luckyGo = null;
    target.luckyTime = null;
    target.exit = null;

    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
