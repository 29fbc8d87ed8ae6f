/*
 * Shows how many devices the discover manager currently holds and lets the user add or skip them.
 * Adding copies the current set into ActivatorContext's chosen devices, tells the manager, and
 * opens DeviceActivationActivity, which builds its rows from that chosen list. Skipping only tells
 * the manager. Either way the screen closes.
 */
package com.tuya.smart.activator.auto.ui.discover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/** "New devices found": add them all, or not (then later searches leave their kind out). */
public class TyDeviceDiscoverActivity extends BaseActivity {
    public static void startDiscoverAction(Activity context) {
        context.startActivity(new Intent(context, TyDeviceDiscoverActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_discover);
        int count = TyDeviceDiscoverManager.getInstance().getCurrentData().size();
        ((TextView) findViewById(R.id.tv_discover_title)).setText(getString(R.string.activator_found_devices, count));
        findViewById(R.id.btn_add_found).setOnClickListener(v -> {
            // The chosen list is cleared first, so devices from an earlier choice are not paired
            // again.
            ActivatorContext.INSTANCE.getChosenDevices().clear();
            ActivatorContext.INSTANCE.getChosenDevices().addAll(TyDeviceDiscoverManager.getInstance().getCurrentData());
            TyDeviceDiscoverManager.getInstance().operateAdd();
            // This has to come after the copy above, because the activation screen reads the
            // chosen list in its onCreate.
            DeviceActivationActivity.start(this);
            finish();
        });
        findViewById(R.id.btn_not_add).setOnClickListener(v -> {
            TyDeviceDiscoverManager.getInstance().operateNotAdd();
            finish();
        });
    }
}
