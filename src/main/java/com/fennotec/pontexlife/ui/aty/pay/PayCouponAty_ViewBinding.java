/*
 * Binds PayCouponAty's six view fields to its layout and sends debounced clicks on btn_left,
 * text_right and go_next to the activity's onClick(View). unbind() nulls those fields and detaches
 * the three listeners, and a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PayCouponAty_ViewBinding implements Unbinder {
  private PayCouponAty target;

  private View btnLeftView;
  private View textRightView;
  private View goNextView;

  public PayCouponAty_ViewBinding(PayCouponAty target) {
    // Searches the window's decor view, so it works only after setContentView, and the activity
    // calls setContentView right before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayCouponAty_ViewBinding(final PayCouponAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if its id is missing or has another type, so every id here must
    // exist in the layout this binding is applied to.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.paycouList = Utils.findRequiredViewAsType(source, R.id.paycou_list, "field 'paycouList'", ListView.class);
    // This listener is attached before initView runs, so initView's later setClickable(false) on
    // go_next overrides the clickable state that attaching it set.
    view = Utils.findRequiredView(source, R.id.go_next, "field 'goNext' and method 'onClick'");
    target.goNext = Utils.castView(view, R.id.go_next, "field 'goNext'", TextView.class);
    goNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayCouponAty target = this.target;
    // target doubles as the marker that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.paycouList = null;
    target.goNext = null;
    target.noOwe = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    goNextView.setOnClickListener(null);
    goNextView = null;
  }
}
