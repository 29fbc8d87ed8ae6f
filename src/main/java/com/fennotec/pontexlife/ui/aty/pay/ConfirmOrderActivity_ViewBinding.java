/*
 * Binds ConfirmOrderActivity's title, order and point text views, its back button and a list of
 * three radio buttons. Six views get click listeners: btn_left, rl_point, alipaylayout,
 * wxpaylayout, unionlayout and tv_sure. All six call the same onClick, which must tell them apart
 * by view id. Each of those views is stored so unbind can detach its listener. unbind nulls every
 * field and can run only once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View btnLeftClickView;

  private View rlPointClickView;

  private View alipayLayoutClickView;

  private View wxPayLayoutClickView;

  private View unionLayoutClickView;

  private View tvSureClickView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With only the activity given, lookups start from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // btn_left is both a field and a click target; the description string names both, so a missing
    // id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickView = view;
    // Debounced: a click arriving while another is still pending is dropped, which keeps a double
    // tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six text and image views are fields only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ok_oder = Utils.findRequiredViewAsType(source, R.id.ok_oder, "field 'ok_oder'", ImageView.class);
    target.ok_oder_title = Utils.findRequiredViewAsType(source, R.id.ok_oder_title, "field 'ok_oder_title'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    // rl_point, the three payment layouts and tv_sure get no field. They are looked up only to
    // attach the listener, so the activity sees them only as onClick's view argument.
    view = Utils.findRequiredView(source, R.id.rl_point, "method 'onClick'");
    rlPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaylayout, "method 'onClick'");
    alipayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpaylayout, "method 'onClick'");
    wxPayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionlayout, "method 'onClick'");
    unionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radioButtons holds alipaybutton, wxpaybutton and rbtn_union at indexes 0, 1 and 2. Each
    // required lookup throws rather than returning null, so the filtered list always holds all
    // three.
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.alipaybutton, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.wxpaybutton, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbtn_union, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.ok_oder = null;
    target.ok_oder_title = null;
    target.tv_order_money = null;
    target.tv_point = null;
    target.tv_amount = null;
    target.tv_deduction = null;
    // The radio buttons have no listeners of their own, so clearing the list field is all they
    // need.
    target.radioButtons = null;

    // Only the six views that received click listeners were stored, and only these are detached
    // here.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    rlPointClickView.setOnClickListener(null);
    rlPointClickView = null;
    alipayLayoutClickView.setOnClickListener(null);
    alipayLayoutClickView = null;
    wxPayLayoutClickView.setOnClickListener(null);
    wxPayLayoutClickView = null;
    unionLayoutClickView.setOnClickListener(null);
    unionLayoutClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
