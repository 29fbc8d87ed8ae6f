/*
 * Binds PayRecordActivity's four view fields from its layout and sends debounced clicks on
 * btn_left to the activity's onClick(View); unbind() nulls the fields and removes that listener,
 * and it throws if called again.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  private View btnLeftView;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Uses the decor view as the root, so the content view must already be set, as the activity's
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both ll_no_data and rv_pay_record are required, so the layout must contain both ids or
    // binding throws.
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.rv_pay_record = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rv_pay_record'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.ll_no_data = null;
    target.rv_pay_record = null;

    // Removing the listener drops the back button's reference to the activity, which the anonymous
    // listener captured.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
