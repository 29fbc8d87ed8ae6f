/*
 * Holds two Android TextView references, adr and data, set and read through plain accessors; it
 * keeps the views themselves, not their text.
 */
package com.fennotec.pontexlife.model.register;

import android.widget.TextView;
import java.io.Serializable;

public class RegisteradrBean implements Serializable {
    private TextView adr;
    private TextView data;

    public void setAdr(TextView adr) {
        this.adr = adr;
    }

    public TextView getAdr() {
        return adr;
    }

    public void setData(TextView data) {
        this.data = data;
    }

    public TextView getData() {
        return data;
    }
}
