/*
 * Shows a two-button prompt: one button closes the screen, and the other asks the system to turn
 * Bluetooth on and then closes the screen. The views and the click routing come from
 * ButterKnife.bind, which sends clicks on both buttons to onClick.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class BluetoothAty extends NewBaseAty {
    Button dialogBluetooExit;
    Button dialogBluetooSumbit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bluetooth);
        // Must run after setContentView, because the binding searches the decor view for both
        // button ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_bluetoo_exit:
                finish();
                break;
            case R.id.dialog_bluetoo_sumbit:
                // ACTION_REQUEST_ENABLE shows the system dialog for enabling Bluetooth. It is
                // started without asking for a result, and with this screen finishing right away
                // it never learns whether the user agreed.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

}
