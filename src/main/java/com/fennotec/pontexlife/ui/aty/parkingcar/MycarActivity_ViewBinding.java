/*
 * Wires MycarActivity's views from its layout. It looks up each required view by id, stores the
 * typed views in the activity's fields, and routes taps on the payment record text and the back
 * button to the activity's click(View) through debounced listeners. unbind() reverses this once,
 * nulling the fields and detaching both listeners.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MycarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(). A null here marks that bindings are already released, so a second
   * unbind() throws.
   */
  private MycarActivity target;

  /**
   * Kept only so unbind() can detach the click listener set on this view.
   */
  private View tvPaymentrecordView;
  private View btnLeftView;

  @UiThread
  public MycarActivity_ViewBinding(MycarActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MycarActivity_ViewBinding(final MycarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord' and method 'click'");
    target.tv_paymentrecord = Utils.castView(view, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    tvPaymentrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_addmycar = Utils.findRequiredViewAsType(source, R.id.tv_addmycar, "field 'tv_addmycar'", TextView.class);
    target.tv_mycarr = Utils.findRequiredViewAsType(source, R.id.tv_mycarr, "field 'tv_mycarr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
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
    MycarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paymentrecord = null;
    target.tv_addmycar = null;
    target.tv_mycarr = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    tvPaymentrecordView.setOnClickListener(null);
    tvPaymentrecordView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
