/*
 * Groups three Android TextView references for a pay list row, for the name, the date and the
 * money, so they are passed around together. The bean holds the views themselves, not their text.
 */
package com.fennotec.pontexlife.model.paymodel;

import android.widget.TextView;

public class PaylistBean {
    private TextView payname;
    private TextView paydate;
    private TextView paymoney;

    public TextView getPayname() {
        return payname;
    }

    public void setPayname(TextView payname) {
        this.payname = payname;
    }

    public TextView getPaydate() {
        return paydate;
    }

    public void setPaydate(TextView paydate) {
        this.paydate = paydate;
    }

    public TextView getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(TextView paymoney) {
        this.paymoney = paymoney;
    }
}
