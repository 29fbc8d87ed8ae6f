/*
 * Binds the two buttons of BluetoothAty. Each is looked up by id in the source view, cast to
 * Button, stored in the activity's field and given a debounced listener that forwards to the
 * activity's onClick(View). The views are also kept here so unbind() can remove those listeners
 * after clearing the activity's fields. unbind() works once and throws on a repeat call.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class BluetoothAty_ViewBinding implements Unbinder {
    private BluetoothAty target;

    private View viewDialogBluetooExit;
    private View viewDialogBluetooSumbit;

    public BluetoothAty_ViewBinding(BluetoothAty target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public BluetoothAty_ViewBinding(final BluetoothAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_bluetoo_exit, "field 'dialogBluetooExit' and method 'onClick'");
        target.dialogBluetooExit = Utils.castView(view, R.id.dialog_bluetoo_exit, "field 'dialogBluetooExit'", Button.class);
        viewDialogBluetooExit = view;
        // Both listeners call the same method, so onClick must branch on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_bluetoo_sumbit, "field 'dialogBluetooSumbit' and method 'onClick'");
        target.dialogBluetooSumbit = Utils.castView(view, R.id.dialog_bluetoo_sumbit, "field 'dialogBluetooSumbit'", Button.class);
        viewDialogBluetooSumbit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BluetoothAty target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogBluetooExit = null;
        target.dialogBluetooSumbit = null;

        viewDialogBluetooExit.setOnClickListener(null);
        viewDialogBluetooExit = null;
        viewDialogBluetooSumbit.setOnClickListener(null);
        viewDialogBluetooSumbit = null;
    }
}
