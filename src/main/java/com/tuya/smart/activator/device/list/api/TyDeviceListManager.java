/*
 * A singleton whose getter builds a new DeviceTypeFragment on every call, so each caller gets its
 * own category screen.
 */
package com.tuya.smart.activator.device.list.api;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.device.list.ui.DeviceTypeFragment;

/** The manual category list of the entrance. */
public final class TyDeviceListManager {
    public static final TyDeviceListManager INSTANCE = new TyDeviceListManager();

    private TyDeviceListManager() {
    }

    public Fragment getDeviceListFragment() {
        return new DeviceTypeFragment();
    }
}
