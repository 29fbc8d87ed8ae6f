/*
 * Binds the views of one joined-activity card into the card's holder by id: its text fields, the
 * pay and cancel actions and their enclosing layout. unbind clears them so the holder no longer
 * references the card.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewMyActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewMyActiveAdapter.ViewHolder target;

    public NewMyActiveAdapter$ViewHolder_ViewBinding(NewMyActiveAdapter.ViewHolder target, View source) {
        this.target = target;

        // If an id is missing from the card layout, or points to a view of another type, the
        // lookup fails with an error naming the quoted field.
        target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
        target.activityState = Utils.findRequiredViewAsType(source, R.id.activity_state, "field 'activityState'", TextView.class);
        target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
        target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'activityAddress'", TextView.class);
        target.activityNum = Utils.findRequiredViewAsType(source, R.id.activity_num, "field 'activityNum'", TextView.class);
        target.activityMoney = Utils.findRequiredViewAsType(source, R.id.activity_money, "field 'activityMoney'", TextView.class);
        target.activity_sanfang = Utils.findRequiredViewAsType(source, R.id.activity_sanfang, "field 'activity_sanfang'", TextView.class);
        target.ImmediatePayment = Utils.findRequiredViewAsType(source, R.id.Immediate_payment, "field 'ImmediatePayment'", TextView.class);
        target.cancelPay = Utils.findRequiredViewAsType(source, R.id.cancel_pay, "field 'cancelPay'", TextView.class);
        // This is the only field bound as a RelativeLayout; all the others are TextViews.
        target.activityPayLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_layout, "field 'activityPayLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewMyActiveAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null on the first call before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityName = null;
        target.activityState = null;
        target.activityTime = null;
        target.activityAddress = null;
        target.activityNum = null;
        target.activityMoney = null;
        target.activity_sanfang = null;
        target.ImmediatePayment = null;
        target.cancelPay = null;
        target.activityPayLayout = null;
    }
}
