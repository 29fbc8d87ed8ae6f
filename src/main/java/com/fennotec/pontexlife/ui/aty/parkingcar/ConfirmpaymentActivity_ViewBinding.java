/*
 * Binds ConfirmpaymentActivity's three view fields and routes debounced taps on the back and
 * confirm buttons to its click method. Each required lookup fails with the quoted description if
 * an id is missing or has the wrong type. The two clickable views are kept so that unbind can
 * detach their listeners. unbind clears every reference and throws if it runs a second time.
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

public class ConfirmpaymentActivity_ViewBinding implements Unbinder {
  private ConfirmpaymentActivity target;

  private View btnLeftView;
  private View tvConfirmpaymentView;

  @UiThread
  public ConfirmpaymentActivity_ViewBinding(ConfirmpaymentActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmpaymentActivity_ViewBinding(final ConfirmpaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_paymentrecord = Utils.findRequiredViewAsType(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    target.tv_addmycar = Utils.findRequiredViewAsType(source, R.id.tv_addmycar, "field 'tv_addmycar'", TextView.class);
    target.view_recyclerView = Utils.findRequiredViewAsType(source, R.id.view_recyclerView, "field 'view_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button has no field and is bound only so that its taps reach click().
    view = Utils.findRequiredView(source, R.id.tv_confirmpayment, "method 'click'");
    tvConfirmpaymentView = view;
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
    ConfirmpaymentActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paymentrecord = null;
    target.tv_addmycar = null;
    target.view_recyclerView = null;

    // Listeners go first, while the saved views are still held.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvConfirmpaymentView.setOnClickListener(null);
    tvConfirmpaymentView = null;
  }
}
