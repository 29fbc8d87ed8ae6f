/*
 * Keeps at most one BLE scan filter per device id for beacon unlocking and runs one background
 * scan over all of them through the home SDK's BLE operator. Results go to a broadcast
 * PendingIntent aimed at BleUnLockIBeaconScanReceiver. Adding a new device or removing one stops
 * the current scan, then restarts it with the full filter set if any filters remain. Both public
 * entry points first lazily build the shared PendingIntent and ScanSettings, which stopScan and
 * startScan need. The single instance is created lazily with double-checked locking.
 */
package com.tuya.smart.nearunlock.beacon;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.nearunlock.receiver.BleUnLockIBeaconScanReceiver;
import com.tuya.smart.nearunlock.util.ScanFilterUtil;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeaconCapacityManagement {
    private static final String TAG = "BeaconCapacityManagement";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile BeaconCapacityManagement sInstance;

    public static BeaconCapacityManagement getInstance() {
        if (sInstance == null) {
            synchronized (BeaconCapacityManagement.class) {
                if (sInstance == null) {
                    sInstance = new BeaconCapacityManagement();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each key is a device id, so re-adding a device replaces its filter rather than duplicating
     * it.
     */
    private final Map<String, ScanFilter> mScanFilterMap = new ConcurrentHashMap<>();
    private PendingIntent mScanCallbackIntent;
    private ScanSettings mScanSettings;

    private BeaconCapacityManagement() {
    }

    /**
     * Init callback intent used to process pending result.
     *
     * @param context Context
     */
    private void initScanCallbackIntent(Context context) {
        if (mScanCallbackIntent == null) {
            // From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the
            // system add scan results to the broadcast intent as extras.
            boolean apiOver31 = Build.VERSION.SDK_INT >= 31;
            if (apiOver31) {
                // Built only once and cached, so stopScan always receives the same PendingIntent
                // that startScan used.
                mScanCallbackIntent = PendingIntent.getBroadcast(context,
                        1,
                        new Intent(context, BleUnLockIBeaconScanReceiver.class),
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                mScanCallbackIntent = PendingIntent.getBroadcast(context,
                        1,
                        new Intent(context, BleUnLockIBeaconScanReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        if (mScanSettings == null) {
            // Built once and reused for every restart: balanced power, aggressive matching, every
            // match delivered, legacy advertisements only.
            mScanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setLegacy(true)
                    .build();
        }
    }

    /**
     * Remove scan filter of the target device.
     *
     * @param context Context
     * @param devId   Target device id
     */
    public void removeScanFilterLogic(Context context, String devId) {
        initScanCallbackIntent(context);
        L.i(TAG, "removeScanFilterLogic called with devId = " + devId);
        L.d(TAG, "device scanFilters size: " + mScanFilterMap.size());

        // An id that is not in the map gives null, and the scan is still stopped and restarted.
        ScanFilter scanFilter = mScanFilterMap.remove(devId);
        L.d(TAG, "removed ScanFilter: " + (scanFilter != null ? scanFilter.toString() : "null"));

        // If this removed the last filter, registerBeaconListener returns early and scanning stays
        // off.
        TuyaHomeSdk.getBleOperator().stopScan(mScanCallbackIntent);
        registerBeaconListener();
    }

    /**
     * Add scan filter of the target device. Scanning is stopped and restarted only
     * when the device is not yet in the scan filters.
     *
     * @param context Context
     * @param bean    Target device
     */
    public void addScanFilterLogic(Context context, DeviceBean bean, OnAddScanFilterListener onAddScanFilterListener) {
        initScanCallbackIntent(context);
        String devId = bean.getDevId();
        L.i(TAG, "addScanFilterLogic called with devId = " + devId + ", uuid = " + bean.uuid + ", category = "
                + bean.getProductBean().getCategory());
        // A known device only has its filter rebuilt from the current uuid, and the scan is not
        // restarted. The running scan keeps its earlier filter list until the next restart.
        if (mScanFilterMap.containsKey(devId)) {
            L.d(TAG, "devId: " + devId + " is already add into scan filters.");
            assembleScanFilter(devId, bean.uuid);
            return;
        }
        assembleScanFilter(devId, bean.uuid);
        TuyaHomeSdk.getBleOperator().stopScan(mScanCallbackIntent);
        // The listener is optional and is told after the old scan stops but before the new one
        // starts.
        if (onAddScanFilterListener != null) {
            onAddScanFilterListener.onScanReady();
        }
        registerBeaconListener();
    }

    private void assembleScanFilter(String devId, String uuidStr) {
        L.d(TAG, "assembleScanFilter called with devId = " + devId + ", uuid = " + uuidStr);
        mScanFilterMap.put(devId, ScanFilterUtil.getScanFilter(uuidStr));
    }

    private void registerBeaconListener() {
        L.d(TAG, "registerBeaconListener called.");
        if (mScanFilterMap.isEmpty()) {
            return;
        }

        // The filters are copied into a new list for the scan. For example, three devices give one
        // scan with three filters, and a match on any of them goes to the receiver.
        List<ScanFilter> filters = new ArrayList<>(mScanFilterMap.values());
        TuyaHomeSdk.getBleOperator().startScan(filters, mScanSettings, mScanCallbackIntent);
    }

    public interface OnAddScanFilterListener {
        void onScanReady();
    }
}
