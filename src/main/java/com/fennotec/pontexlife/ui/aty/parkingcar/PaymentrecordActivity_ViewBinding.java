/*
 * Connects PaymentrecordActivity to its layout. It finds the two title text views and the list by
 * id, and routes taps on the back button to the activity's click method. unbind reverses this by
 * nulling the fields and removing the listener, and it may be called only once.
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

public class PaymentrecordActivity_ViewBinding implements Unbinder {
  private PaymentrecordActivity target;

  private View btnLeftView;

  @UiThread
  public PaymentrecordActivity_ViewBinding(PaymentrecordActivity target) {
    // This form searches the window's decor view, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentrecordActivity_ViewBinding(final PaymentrecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_paymentrecord = Utils.findRequiredViewAsType(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    target.tv_addmycar = Utils.findRequiredViewAsType(source, R.id.tv_addmycar, "field 'tv_addmycar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap reaches click
    // only once.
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
    PaymentrecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paymentrecord = null;
    target.tv_addmycar = null;
    target.recyclerView = null;

    // The button was kept in btnLeftView so its listener can be removed here, which stops the view
    // from holding a reference to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
