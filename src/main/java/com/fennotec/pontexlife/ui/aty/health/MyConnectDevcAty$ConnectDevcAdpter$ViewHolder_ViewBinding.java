/*
 * Binds the device name and device number text views of one list row into a
 * ConnectDevcAdpter.ViewHolder, looking them up in the row view passed to ButterKnife.bind(this,
 * view). unbind clears both fields and throws if called twice.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyConnectDevcAty$ConnectDevcAdpter$ViewHolder_ViewBinding implements Unbinder {
    private MyConnectDevcAty.ConnectDevcAdpter.ViewHolder target;

    public MyConnectDevcAty$ConnectDevcAdpter$ViewHolder_ViewBinding(MyConnectDevcAty.ConnectDevcAdpter.ViewHolder target, View source) {
        this.target = target;

        target.devName = Utils.findRequiredViewAsType(source, R.id.dev_name, "field 'devName'", TextView.class);
        target.devSgin = Utils.findRequiredViewAsType(source, R.id.dev_sgin, "field 'devSgin'", TextView.class);
    }

    @Override
    public void unbind() {
        MyConnectDevcAty.ConnectDevcAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.devName = null;
        target.devSgin = null;
    }
}
