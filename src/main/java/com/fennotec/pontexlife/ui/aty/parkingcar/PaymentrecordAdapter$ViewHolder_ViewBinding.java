/*
 * Fills the ten text-view fields of one record row by looking each id up in the row view, and
 * nulls them again on unbind. PaymentrecordAdapter.ViewHolder triggers the lookup when it binds
 * its view, and onBindViewHolder then writes into these fields. As a result, a missing id shows up
 * as an exception when the row is created, not as a blank field on screen.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymentrecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentrecordAdapter.ViewHolder target;

  @UiThread
  public PaymentrecordAdapter$ViewHolder_ViewBinding(PaymentrecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    // Any change to the row layout must therefore keep all ten ids as TextViews.
    target.tv_amountofmoney = Utils.findRequiredViewAsType(source, R.id.tv_amountofmoney, "field 'tv_amountofmoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_ordernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tv_ordernumber'", TextView.class);
    target.tv_paymentcycle = Utils.findRequiredViewAsType(source, R.id.tv_paymentcycle, "field 'tv_paymentcycle'", TextView.class);
    target.tv_paymentdate = Utils.findRequiredViewAsType(source, R.id.tv_paymentdate, "field 'tv_paymentdate'", TextView.class);
    target.tv_licenseplatenumber = Utils.findRequiredViewAsType(source, R.id.tv_licenseplatenumber, "field 'tv_licenseplatenumber'", TextView.class);
    target.tv_projectcommunity = Utils.findRequiredViewAsType(source, R.id.tv_projectcommunity, "field 'tv_projectcommunity'", TextView.class);
    target.tv_parkingnumber = Utils.findRequiredViewAsType(source, R.id.tv_parkingnumber, "field 'tv_parkingnumber'", TextView.class);
    target.tv_paymentinstructions = Utils.findRequiredViewAsType(source, R.id.tv_paymentinstructions, "field 'tv_paymentinstructions'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentrecordAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws above
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amountofmoney = null;
    target.tv_money = null;
    target.tv_ordernumber = null;
    target.tv_paymentcycle = null;
    target.tv_paymentdate = null;
    target.tv_licenseplatenumber = null;
    target.tv_projectcommunity = null;
    target.tv_parkingnumber = null;
    target.tv_paymentinstructions = null;
    target.tv_remarks = null;
  }
}
