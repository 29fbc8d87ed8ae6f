/*
 * Starts and stops Bluetooth searches keyed by the caller's callback. Starting asks
 * BlueScanCallbackOperator for that callback's BlueScanManager, reusing one the callback already
 * has. Stopping looks the manager up, drops it from the operator and stops it.
 */
package com.tuya.smart.activator.bluescan;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.TyBlueScanService;
import com.tuya.smart.activator.bluescan.utils.BlueScanCallbackOperator;
import com.tuya.smart.android.ble.api.ScanType;

import java.util.List;

/** Runs each Bluetooth search in its own BlueScanManager, kept by the callback that hears it. */
public class TyBlueScanServiceImpl extends TyBlueScanService {
    @Override
    public void startBlueScan(List<ScanType> scanTypeList, OnScanCallback callback) {
        // The shorter start falls back to BlueScanManager.DEFAULT_TIMEOUT.
        startBlueScan(scanTypeList, BlueScanManager.DEFAULT_TIMEOUT, callback);
    }

    @Override
    public void startBlueScan(List<ScanType> scanTypeList, long timeOut, OnScanCallback callback) {
        BlueScanCallbackOperator.INSTANCE.init(callback).startBlueScan(scanTypeList, timeOut, callback);
    }

    @Override
    public void stopBlueScan(OnScanCallback callback) {
        BlueScanManager manager = BlueScanCallbackOperator.INSTANCE.getScanManager(callback);
        // The entry is removed before the search stops, so a later start with this callback builds
        // a fresh manager; a callback without a search does nothing.
        BlueScanCallbackOperator.INSTANCE.clearScanManagerInstance(callback);
        if (manager != null) {
            manager.stopBlueScan();
        }
    }
}
