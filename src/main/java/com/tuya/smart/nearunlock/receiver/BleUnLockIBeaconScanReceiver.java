/*
 * Handles scan results delivered in an intent. It looks up the current home through the family
 * service, and does nothing if the results, the service or the home is missing. For each device of
 * that home that has a uuid, it builds an iBeacon filter from the uuid and tests the delivered
 * results against it. A match publishes data point 1 as true to that device, at most once per
 * device per broadcast.
 */
package com.tuya.smart.nearunlock.receiver;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.nearunlock.util.ScanFilterUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Near unlock: the system hands the results of the beacon scan here; a lock of the current home whose iBeacon is
 * heard is opened (its data point 1).
 */
public class BleUnLockIBeaconScanReceiver extends BroadcastReceiver {
    private static final String TAG = "BleUnLockIBeaconScanReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The list of results that a PendingIntent-based BLE scan puts in its intent.
        List<ScanResult> results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        if (results == null || family == null) return;
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(family.getCurrentHomeId());
        if (home == null) return;
        for (DeviceBean device : home.getDeviceList()) {
            // A device without a uuid has nothing to match, so it is skipped.
            if (TextUtils.isEmpty(device.uuid)) continue;
            try {
                for (ScanResult result : results) {
                    // A new filter is built for each result tested. The break stops at the first
                    // match, so one broadcast sends at most one unlock per device.
                    if (ScanFilterUtil.getScanFilter(device.uuid).matches(result)) {
                        unlock(device.getDevId());
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                L.w(TAG, "no beacon filter for " + device.getDevId());
            }
        }
    }

    private static void unlock(String devId) {
        // Sets data point "1" to true. The outcome is only logged, whether it succeeds or fails.
        TuyaHomeSdk.newDeviceInstance(devId).publishDps("{\"1\":true}", new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.w(TAG, "unlock " + devId + " failed: " + error);
            }

            @Override
            public void onSuccess() {
                L.i(TAG, "unlocked " + devId);
            }
        });
    }
}
