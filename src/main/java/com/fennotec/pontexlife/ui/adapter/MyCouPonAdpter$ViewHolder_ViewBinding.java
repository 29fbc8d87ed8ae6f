/*
 * Binds the six views of a coupon row to a MyCouPonAdpter.ViewHolder and releases them again. The
 * constructor looks up each id in the row view and fails with the field name if one is missing or
 * of the wrong type. unbind may run only once: a second call finds the target cleared and throws.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyCouPonAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouPonAdpter.ViewHolder target;

  public MyCouPonAdpter$ViewHolder_ViewBinding(MyCouPonAdpter.ViewHolder target, View source) {
    this.target = target;

    target.yhj = Utils.findRequiredViewAsType(source, R.id.yhj, "field 'yhj'", ImageView.class);
    target.wayUse = Utils.findRequiredViewAsType(source, R.id.way_use, "field 'wayUse'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.viewCou = Utils.findRequiredView(source, R.id.view_cou, "field 'viewCou'");
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouPonAdpter.ViewHolder target = this.target;
    // Clearing target right after this check makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yhj = null;
    target.wayUse = null;
    target.useTime = null;
    target.couponMoney = null;
    target.viewCou = null;
    target.use = null;
  }
}
