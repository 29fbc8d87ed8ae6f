/*
 * Binds the five views of a payment-record row to PayRecordAdapter.ViewHolder and releases them on
 * unbind. The holder's ButterKnife.bind call runs the constructor. unbind may run once; a second
 * call throws IllegalStateException.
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

public class PayRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayRecordAdapter.ViewHolder target;

    @UiThread
    public PayRecordAdapter$ViewHolder_ViewBinding(PayRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted string becomes part of that exception message.
        target.ll_order_code = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'll_order_code'", LinearLayout.class);
        target.ll_pay_date = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'll_pay_date'", LinearLayout.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above instead of clearing
        // the fields again.
        this.target = null;

        target.ll_order_code = null;
        target.ll_pay_date = null;
        target.tv_amount = null;
        target.tv_order_code = null;
        target.tv_pay_date = null;
    }
}
