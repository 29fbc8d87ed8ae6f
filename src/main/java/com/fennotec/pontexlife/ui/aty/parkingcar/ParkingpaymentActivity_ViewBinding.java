/*
 * Connects ParkingpaymentActivity to its layout. Three views are stored in activity fields, and
 * six views, including the back button, tv_payment and the two counter buttons, get debounced
 * listeners that all call the activity's click(View). Each view with a listener is also kept in a
 * private field so unbind() can detach it. unbind() works once; it nulls the three activity fields
 * and removes all six listeners.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ParkingpaymentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, so a second call throws.
   */
  private ParkingpaymentActivity target;

  private View tvPaymentrecordView;
  private View tvNumberView;
  private View btnLeftView;
  private View tvPaymentView;
  private View ivReduceView;
  private View ivPlusView;

  @UiThread
  public ParkingpaymentActivity_ViewBinding(ParkingpaymentActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingpaymentActivity_ViewBinding(final ParkingpaymentActivity target, View source) {
    this.target = target;

    View view;
    // This id is bound both as a field and as a tap target. A missing view, or one that is not a
    // TextView, fails here with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord' and method 'click'");
    target.tv_paymentrecord = Utils.castView(view, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    tvPaymentrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Text-only field: no listener is attached, so unbind() only nulls it.
    target.tv_addmycar = Utils.findRequiredViewAsType(source, R.id.tv_addmycar, "field 'tv_addmycar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'click'");
    target.tv_number = Utils.castView(view, R.id.tv_number, "field 'tv_number'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four views get listeners but no activity fields. The private fields are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.tv_payment, "method 'click'");
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'click'");
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'click'");
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingpaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paymentrecord = null;
    target.tv_addmycar = null;
    target.tv_number = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvPaymentrecordView.setOnClickListener(null);
    tvPaymentrecordView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
  }
}
