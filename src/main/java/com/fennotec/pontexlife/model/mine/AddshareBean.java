/*
 * Groups the Android views of two input rows so code can pass them around as one object. Each row,
 * numbered 1 and 2, has a RelativeLayout, an EditText and a second RelativeLayout. The class
 * stores these references only and never reads or changes the views itself.
 */
package com.fennotec.pontexlife.model.mine;

import android.widget.EditText;
import android.widget.RelativeLayout;

public class AddshareBean {


    private RelativeLayout addshareitem1;
    /**
     * Holds the widget, not its text, so getAddshareitemedit1().getText() returns whatever the
     * field contains at the moment of that call. If the setter never ran, the getter returns null.
     */
    private EditText addshareitemedit1;
    private RelativeLayout addshareitemdel1;
    private RelativeLayout addshareitem2;
    private EditText addshareitemedit2;
    private RelativeLayout addshareitemdel2;

    public RelativeLayout getAddshareitem1() {
        return addshareitem1;
    }

    public void setAddshareitem1(RelativeLayout addshareitem1) {
        this.addshareitem1 = addshareitem1;
    }

    public EditText getAddshareitemedit1() {
        return addshareitemedit1;
    }

    public void setAddshareitemedit1(EditText addshareitemedit1) {
        this.addshareitemedit1 = addshareitemedit1;
    }

    public RelativeLayout getAddshareitemdel1() {
        return addshareitemdel1;
    }

    public void setAddshareitemdel1(RelativeLayout addshareitemdel1) {
        this.addshareitemdel1 = addshareitemdel1;
    }

    public RelativeLayout getAddshareitem2() {
        return addshareitem2;
    }

    public void setAddshareitem2(RelativeLayout addshareitem2) {
        this.addshareitem2 = addshareitem2;
    }

    public EditText getAddshareitemedit2() {
        return addshareitemedit2;
    }

    public void setAddshareitemedit2(EditText addshareitemedit2) {
        this.addshareitemedit2 = addshareitemedit2;
    }

    public RelativeLayout getAddshareitemdel2() {
        return addshareitemdel2;
    }

    public void setAddshareitemdel2(RelativeLayout addshareitemdel2) {
        this.addshareitemdel2 = addshareitemdel2;
    }
}
