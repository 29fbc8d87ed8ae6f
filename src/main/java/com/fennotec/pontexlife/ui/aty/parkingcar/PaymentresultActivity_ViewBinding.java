/*
 * Wires PaymentresultActivity to its layout. It stores the two title text views in the activity's
 * fields and attaches a debounced listener to the back button and to each of two other views. All
 * three listeners call the activity's single click method, which switches on the view id. Each
 * clickable view is kept in its own field so unbind can remove its listener; unbind then nulls
 * everything and throws if called a second time.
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

public class PaymentresultActivity_ViewBinding implements Unbinder {
  private PaymentresultActivity target;

  private View btnLeftView;

  private View lookMyCarView;

  private View backToHomepageView;

  @UiThread
  public PaymentresultActivity_ViewBinding(PaymentresultActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentresultActivity_ViewBinding(final PaymentresultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_paymentrecord = Utils.findRequiredViewAsType(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    target.tv_addmycar = Utils.findRequiredViewAsType(source, R.id.tv_addmycar, "field 'tv_addmycar'", TextView.class);
    // The local variable view is reused for each lookup, which works because each result is saved
    // to its own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookmycar, "method 'click'");
    lookMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backtohomepage, "method 'click'");
    backToHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentresultActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paymentrecord = null;
    target.tv_addmycar = null;

    // Removing the listeners means the views no longer hold a reference to the activity after
    // unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    lookMyCarView.setOnClickListener(null);
    lookMyCarView = null;
    backToHomepageView.setOnClickListener(null);
    backToHomepageView = null;
  }
}
