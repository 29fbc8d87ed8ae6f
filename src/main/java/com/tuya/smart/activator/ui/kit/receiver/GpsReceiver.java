package com.tuya.smart.activator.ui.kit.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.utils.PermissionAndReciverUtil;

/** Posts the new Gps state to the entrance's view model when the system reports a change. */
public class GpsReceiver extends BroadcastReceiver {
    private AutoScanViewModel model;

    public void setModel(AutoScanViewModel model) {
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (model != null && context instanceof Activity) {
            model.getLocationState().postValue(PermissionAndReciverUtil.getLocationState((Activity) context));
        }
    }
}
