/*
 * Looks up the six coupon-row views of PayCouponAdpter.ViewHolder by id and clears them again on
 * unbind. The holder's ButterKnife.bind call runs the constructor, and unbind throws if the
 * bindings were already cleared.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PayCouponAdpter$ViewHolder_ViewBinding implements Unbinder {
    private PayCouponAdpter.ViewHolder target;

    @UiThread
    public PayCouponAdpter$ViewHolder_ViewBinding(PayCouponAdpter.ViewHolder target, View source) {
        this.target = target;

        target.special = Utils.findRequiredViewAsType(source, R.id.special, "field 'special'", TextView.class);
        // Field names and ids differ here (useData from use_data, couponMoney from coupon_money).
        // The quoted description uses the field name, so a failed lookup names the Java field.
        target.useData = Utils.findRequiredViewAsType(source, R.id.use_data, "field 'useData'", TextView.class);
        target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.coupon_bg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'coupon_bg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCouponAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeat call hits the check above.
        this.target = null;

        target.special = null;
        target.useData = null;
        target.couponMoney = null;
        target.use = null;
        target.amount = null;
        target.coupon_bg = null;
    }
}
