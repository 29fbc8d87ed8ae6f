package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

/** Hears a Bluetooth search: each device heard once, with its product's name and icon. */
public interface OnScanCallback {
    void deviceFound(TyDiscoverDeviceData data);
}
