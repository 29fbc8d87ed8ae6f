/*
 * Binds the six views of one cash-coupon list row into
 * ChooseCashCouponAty.CashCouponAdpter.ViewHolder, and later clears them. The constructor looks up
 * each id under the row's root view and writes the result straight into the holder's
 * package-visible fields. unbind nulls the same fields and can run only once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChooseCashCouponAty$CashCouponAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCashCouponAty.CashCouponAdpter.ViewHolder target;

  @UiThread
  public ChooseCashCouponAty$CashCouponAdpter$ViewHolder_ViewBinding(ChooseCashCouponAty.CashCouponAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, so every id listed here must exist in the
    // inflated row layout before a holder can be built.
    target.moneyCa = Utils.findRequiredViewAsType(source, R.id.money_ca, "field 'moneyCa'", TextView.class);
    target.viewCa = Utils.findRequiredView(source, R.id.view_ca, "field 'viewCa'");
    target.moneySete = Utils.findRequiredViewAsType(source, R.id.money_sete, "field 'moneySete'", TextView.class);
    target.casecouponBg = Utils.findRequiredViewAsType(source, R.id.casecoupon_bg, "field 'casecouponBg'", RelativeLayout.class);
    target.item_cashcoupon = Utils.findRequiredViewAsType(source, R.id.item_cashcoupon, "field 'item_cashcoupon'", RelativeLayout.class);
    target.Immediate_use = Utils.findRequiredViewAsType(source, R.id.Immediate_use, "field 'Immediate_use'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCashCouponAty.CashCouponAdpter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyCa = null;
    target.viewCa = null;
    target.moneySete = null;
    target.casecouponBg = null;
    target.item_cashcoupon = null;
    target.Immediate_use = null;
  }
}
