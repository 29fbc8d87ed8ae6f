/*
 * Bundles four widgets of one list row, three TextViews and a CheckBox, so a single object can
 * carry them; it holds references only.
 */
package com.fennotec.pontexlife.model.mine;

import android.widget.CheckBox;
import android.widget.TextView;

public class MykeysBean {

    private TextView doorname;
    private TextView doordate;
    /**
     * Because the CheckBox itself is stored, its checked state is read live from the widget
     * through getMykeycheck().isChecked() and is not kept in this bean.
     */
    private CheckBox mykeycheck;
    private TextView refreshtext;

    public TextView getDoorname() {
        return doorname;
    }

    public void setDoorname(TextView doorname) {
        this.doorname = doorname;
    }

    public TextView getDoordate() {
        return doordate;
    }

    public void setDoordate(TextView doordate) {
        this.doordate = doordate;
    }

    public CheckBox getMykeycheck() {
        return mykeycheck;
    }

    public void setMykeycheck(CheckBox mykeycheck) {
        this.mykeycheck = mykeycheck;
    }

    public TextView getRefreshtext() {
        return refreshtext;
    }

    public void setRefreshtext(TextView refreshtext) {
        this.refreshtext = refreshtext;
    }
}
