/*
 * Connects an OkOderAty to its inflated layout. The constructor looks up thirteen views by id,
 * stores each into the matching activity field, and sends debounced clicks on btnLeft, coupons,
 * goNext and integral to the activity's single onClick(View). unbind() reverses this by nulling
 * those fields and detaching the four listeners; it may run only once per binding.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class OkOderAty_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the activity's fields; it becomes null after the first unbind,
   * and that is how a second call is detected.
   */
  private OkOderAty target;

  private View btnLeftView;
  private View couponsView;
  private View goNextView;
  private View integralView;

  public OkOderAty_ViewBinding(OkOderAty target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OkOderAty_ViewBinding(final OkOderAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout; the description string only shapes that error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a fast
    // double tap does not reach onClick twice; all four clickable views forward to the same
    // onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.okOder = Utils.findRequiredViewAsType(source, R.id.ok_oder, "field 'okOder'", ImageView.class);
    target.okOderTitle = Utils.findRequiredViewAsType(source, R.id.ok_oder_title, "field 'okOderTitle'", TextView.class);
    target.okOderMoney = Utils.findRequiredViewAsType(source, R.id.ok_oder_money, "field 'okOderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onClick'");
    target.coupons = Utils.castView(view, R.id.coupons, "field 'coupons'", TextView.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preferential = Utils.findRequiredViewAsType(source, R.id.preferential, "field 'preferential'", RelativeLayout.class);
    target.couponsMoney = Utils.findRequiredViewAsType(source, R.id.coupons_money, "field 'couponsMoney'", TextView.class);
    target.payMony = Utils.findRequiredViewAsType(source, R.id.pay_mony, "field 'payMony'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_next, "field 'goNext' and method 'onClick'");
    target.goNext = Utils.castView(view, R.id.go_next, "field 'goNext'", TextView.class);
    goNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.couponRmb = Utils.findRequiredViewAsType(source, R.id.coupon_rmb, "field 'couponRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral, "field 'integral' and method 'onClick'");
    target.integral = Utils.castView(view, R.id.integral, "field 'integral'", RelativeLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.integraltext = Utils.findRequiredViewAsType(source, R.id.integraltext, "field 'integraltext'", TextView.class);
  }

  @Override
  public void unbind() {
    OkOderAty target = this.target;
    // The first call clears target, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.okOder = null;
    target.okOderTitle = null;
    target.okOderMoney = null;
    target.coupons = null;
    target.preferential = null;
    target.couponsMoney = null;
    target.payMony = null;
    target.goNext = null;
    target.couponRmb = null;
    target.integral = null;
    target.integraltext = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    goNextView.setOnClickListener(null);
    goNextView = null;
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
