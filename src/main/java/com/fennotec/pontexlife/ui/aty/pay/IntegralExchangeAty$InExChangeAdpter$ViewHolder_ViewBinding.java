/*
 * Binds the two price labels and the clickable container of one exchange-grid cell to its holder,
 * and nulls them on unbind. InExChangeAdpter's ViewHolder triggers this from its constructor for
 * each newly inflated cell, so item_paymentgrid must contain all three ids.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class IntegralExchangeAty$InExChangeAdpter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralExchangeAty.InExChangeAdpter.ViewHolder target;

  @UiThread
  public IntegralExchangeAty$InExChangeAdpter$ViewHolder_ViewBinding(
      IntegralExchangeAty.InExChangeAdpter.ViewHolder target, View source) {
    this.target = target;

    // The resource id carries a trailing underscore that the field name lacks; both must stay as
    // written for the lookup to match the layout.
    target.paymony = Utils.findRequiredViewAsType(source, R.id.paymony_, "field 'paymony'", TextView.class);
    target.discountsPaymony = Utils.findRequiredViewAsType(source, R.id.discounts_paymony, "field 'discountsPaymony'", TextView.class);
    target.itemPayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itemPayment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeAty.InExChangeAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymony = null;
    target.discountsPaymony = null;
    target.itemPayment = null;
  }
}
