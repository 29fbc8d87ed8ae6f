/*
 * Finds the three views of a recharge-option cell for PaymntAdpter.ViewHolder and nulls them on
 * unbind, which may run only once.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymntAdpter$ViewHolder_ViewBinding implements Unbinder {
    private PaymntAdpter.ViewHolder target;

    @UiThread
    public PaymntAdpter$ViewHolder_ViewBinding(PaymntAdpter.ViewHolder target, View source) {
        this.target = target;

        // The id paymony_ differs from the field paymony. The quoted description names the field
        // and appears in the exception raised if the view is missing or not a TextView.
        target.paymony = Utils.findRequiredViewAsType(source, R.id.paymony_, "field 'paymony'", TextView.class);
        target.discountsPaymony = Utils.findRequiredViewAsType(source, R.id.discounts_paymony, "field 'discountsPaymony'", TextView.class);
        target.itempayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itempayment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymntAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind stops at the check above.
        this.target = null;

        target.paymony = null;
        target.discountsPaymony = null;
        target.itempayment = null;
    }
}
