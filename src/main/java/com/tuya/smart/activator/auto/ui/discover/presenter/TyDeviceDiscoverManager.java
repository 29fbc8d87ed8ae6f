/*
 * Runs one shared device-discovery session that can combine a Bluetooth search and a
 * lightning-device search, and caches each found or updated device by its unique id. A start call
 * stores the caller's IResponse, which also marks a scan as running, so further start calls are
 * ignored until stopScan or the scan-finish callback clears it. One private scan callback fills
 * the cache, forwards events to at most one registered listener and notifies the stored response
 * on each new find. When the user declines the found devices, operateNotAdd sets per-kind flags
 * that make later startScan calls leave that kind out, and popResponseView only opens the
 * discovery screen while at least one kind is not yet declined.
 */
package com.tuya.smart.activator.auto.ui.discover.presenter;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.auto.ui.discover.activity.TyDeviceDiscoverActivity;
import com.tuya.smart.activator.auto.ui.discover.fragment.AutoscanFragmentNew;
import com.tuya.smart.activator.config.api.IResponse;
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.scan.constant.ConfigInfoKt;
import com.tuya.smart.activator.ui.kit.constant.ConstKt;
import com.tuya.smart.activator.ui.kit.utils.BluetoothUtils;
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TyDeviceDiscoverManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TyDeviceDiscoverManager mInstance;
    private static final String TAG = "TyDeviceDiscoverManager";
    /**
     * Timeout in milliseconds: 120 * 1000 = 120000, two minutes, used by both the combined scan
     * and the QR-filtered Bluetooth search.
     */
    private static final long BLUE_SCAN_TIMEOUT = 120 * 1000;

    private TyDeviceDiscoverManager() {

    }

    public static TyDeviceDiscoverManager getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (TyDeviceDiscoverManager.class) {
                if (mInstance == null) {
                    mInstance = new TyDeviceDiscoverManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set by operateNotAdd when the user declines Bluetooth-type or lightning devices; while set,
     * startScan does not request that kind.
     */
    private boolean hasPopBlueWhenNotAdd = false;
    private boolean hasPopLightningWhenNotAdd = false;
    /**
     * Keyed by getUniqueId, so a deviceUpdate for a device already found replaces its entry
     * instead of adding a duplicate. The scan callback writes here without taking this object's
     * lock.
     */
    private Map<String, TyActivatorScanDeviceBean> discoverCacheMap = new HashMap<>();
    private TyActivatorScanCallback mChangedListener;
    /**
     * Key returned when a scan starts; stopScan passes it back to stop that scan, and each new
     * start overwrites it.
     */
    private TyActivatorScanKey mScanKey;
    /**
     * Non-null while a scan is in progress; both start methods use it as the busy marker.
     */
    private IResponse response;

    /**
     * Returns a copy, so callers can iterate it while the callback keeps adding to the cache.
     */
    public List<TyActivatorScanDeviceBean> getCurrentData() {
        return new ArrayList<>(discoverCacheMap.values());
    }

    /**
     * Only one listener is kept: registering replaces the previous one, and stopScan removes it.
     */
    public void registerDataChangedListener(TyActivatorScanCallback listener) {
        mChangedListener = listener;
    }

    public void removeDataChangedListener() {
        mChangedListener = null;
    }

    public void startScan(IResponse response) {
        startScan(response, ConstKt.getBlueScanDefaultTypeList());
    }

    public synchronized void startScan(IResponse response, List<ScanType> blueScanTypeList) {
        if (this.response != null) {
            L.d(TAG, "is in Scanning");
            return;
        }
        this.response = response;
        L.d(TAG, "startScan: ");

        // Bluetooth is requested only if the hardware supports it, it is switched on, fine
        // location permission is granted, and the user has not declined Bluetooth devices before.
        boolean startBle = BluetoothUtils.isSupportBluetooth()
                && BluetoothUtils.isBluetoothEnabled()
                && PermissionUtil.checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, TuyaSdk.getApplication())
                && !hasPopBlueWhenNotAdd;

        // Lightning depends only on the declined flag here; realStartScan decides whether any
        // lightning ids exist.
        boolean startLightning = !hasPopLightningWhenNotAdd;

        realStartScan(startBle, startLightning, blueScanTypeList);
    }

    /**
     * Ignored while a scan is running. The response is stored only when the search starts.
     * The declined-kind flags are not consulted here.
     */
    public synchronized void startFilterQRTypeScan(IResponse response) {
        if (this.response != null) {
            L.d(TAG, "is in Scanning");
            return;
        }
        if (BluetoothUtils.isSupportBluetooth()
                && BluetoothUtils.isBluetoothEnabled()
                && PermissionUtil.checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, TuyaSdk.getApplication())) {
            this.response = response;
            List<ScanType> singleQRType = new ArrayList<>();//过滤扫码类型设备
            singleQRType.add(ScanType.SINGLE_QR);
            // Uses the Bluetooth-only search rather than the builder path, and keeps its key in
            // mScanKey so that stopScan can end it.
            mScanKey = TyActivatorScanDeviceManager.INSTANCE.startBlueToothDeviceSearch(
                    BLUE_SCAN_TIMEOUT,
                    singleQRType,
                    tyActivatorScanCallback
            );
        }
    }


    /**
     * Builds one scan request from the requested kinds and starts it through the shared callback.
     * Example: startBle true with Bluetooth still on and two router ids gives types [BLUETOOTH,
     * LIGHTNING], those two ids as the lightning list, and the caller's or the default Bluetooth
     * device types.
     */
    private void realStartScan(boolean startBle, boolean startLightning, List<ScanType> blueScanTypeList) {
        TyActivatorScanBuilder tyActivatorScanBuilder = new TyActivatorScanBuilder();
        // With neither kind requested it logs and returns without starting, and mScanKey keeps its
        // previous value.
        if (!startBle && !startLightning) {
            L.e(TAG, "realStartScan: start failure");
            return;
        }

        List<TyActivatorScanType> scanTypeList = new ArrayList<>();
        if (startBle) {
            // The Bluetooth conditions are checked again here, so BLUETOOTH is added only if they
            // still hold.
            if (BluetoothUtils.isSupportBluetooth()
                    && BluetoothUtils.isBluetoothEnabled()
                    && PermissionUtil.checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, TuyaSdk.getApplication())) {
                scanTypeList.add(TyActivatorScanType.BLUETOOTH);
            }
        }

        List<String> allLightningDevices = new ArrayList<>();
        if (startLightning) {
            // Router lightning ids take precedence; plain lightning device ids are used only when
            // there are no router ids, never both.
            List<String> ligtningRouterDeviceIds = TyActivatorRelationKit.INSTANCE.getRelation().getLigtningRouterDeviceIds();
            if (!ligtningRouterDeviceIds.isEmpty()) {
                allLightningDevices.addAll(ligtningRouterDeviceIds);
            } else {
                List<String> lightningDeviceIds = TyActivatorRelationKit.INSTANCE.getRelation().getLightningDeviceIds();
                if (!lightningDeviceIds.isEmpty()) {
                    allLightningDevices.addAll(lightningDeviceIds);
                }
            }
        }

        // LIGHTNING is added only when at least one id was collected, so startLightning alone does
        // not add it.
        if (!allLightningDevices.isEmpty()) {
            scanTypeList.add(TyActivatorScanType.LIGHTNING);
            tyActivatorScanBuilder.setLightningIdList(allLightningDevices);
        }

        tyActivatorScanBuilder.setScanTypeList(scanTypeList);

        // Device types are set only when BLUETOOTH made it into the list; a null or empty list
        // from the caller falls back to the default list.
        if (scanTypeList.contains(TyActivatorScanType.BLUETOOTH)) {
            if (blueScanTypeList != null && !blueScanTypeList.isEmpty()) {
                tyActivatorScanBuilder.setBlueScanDeviceTypeList(blueScanTypeList);
            } else {
                tyActivatorScanBuilder.setBlueScanDeviceTypeList(ConstKt.getBlueScanDefaultTypeList());
            }
        }

        tyActivatorScanBuilder.setMillisTimeOut(BLUE_SCAN_TIMEOUT);
        mScanKey = TyActivatorScanDeviceManager.INSTANCE.startScan(tyActivatorScanBuilder, tyActivatorScanCallback);
    }

    /**
     * Clears the busy marker, stops the scan under the stored key, drops the listener and empties
     * the cache, so the next start begins with no devices.
     */
    public void stopScan() {
        L.d(TAG, "---------- stopScan ---------");
        response = null;
        TyActivatorScanDeviceManager.INSTANCE.stopScan(mScanKey);
        removeDataChangedListener();
        clearCache();
    }

    /**
     * Opens the discovery screen only when something was found and at least one of the two kinds
     * has not been declined; a null context does nothing.
     */
    public void popResponseView(Activity context) {
        if (!discoverCacheMap.isEmpty() && context != null) {
            if (!hasPopBlueWhenNotAdd || !hasPopLightningWhenNotAdd) {
                TyDeviceDiscoverActivity.startDiscoverAction(context);
            }
        }
    }

    private synchronized void clearCache() {
        discoverCacheMap.clear();
    }

    /**
     * Called when the user chooses to add: with an empty cache it does nothing, otherwise it stops
     * the scan and clears the cache.
     */
    public synchronized void operateAdd() {
        if (discoverCacheMap.isEmpty()) {
            return;
        }

        stopScan();

        clearCache();
    }

    /**
     * A device counts as Bluetooth-type when it reports at least one scan device type and supports
     * any of the seven activation modes listed below; null gives false.
     */
    private Boolean isBleTypeDevice(TyActivatorScanDeviceBean deviceBean) {
        if (deviceBean == null) {
            return false;
        }

        if (deviceBean.getScanDeviceTypeList().isEmpty()) {
            return false;
        }

        List<TyDeviceActiveModeEnum> supportList = deviceBean.getSupprotActivatorTypeList();

        return supportList.contains(TyDeviceActiveModeEnum.SINGLE_BLE) ||
                supportList.contains(TyDeviceActiveModeEnum.BLE_WIFI) ||
                supportList.contains(TyDeviceActiveModeEnum.MESH_GW) ||
                supportList.contains(TyDeviceActiveModeEnum.MESH_SUB) ||
                supportList.contains(TyDeviceActiveModeEnum.ZIGBEE_SUB) ||
                supportList.contains(TyDeviceActiveModeEnum.SIGMESH_SUB) ||
                supportList.contains(TyDeviceActiveModeEnum.BLE_CAT1);
    }

    /**
     * Called when the user declines: any Bluetooth-type device in the cache sets the Bluetooth
     * flag, and any lightning-capable one sets the lightning flag and is collected. With an empty
     * cache no flag changes, but the scan is still stopped.
     */
    public synchronized void operateNotAdd() {
        List<TyActivatorScanDeviceBean> data = new ArrayList<>(discoverCacheMap.values());

        List<TyActivatorScanDeviceBean> lightningDevList = new ArrayList<>();

        for (TyActivatorScanDeviceBean deviceBean : data) {
            if (isBleTypeDevice(deviceBean)) {
                hasPopBlueWhenNotAdd = true;
            }

            if (deviceBean.getSupprotActivatorTypeList().contains(TyDeviceActiveModeEnum.LIGHTNING)) {
                hasPopLightningWhenNotAdd = true;
                lightningDevList.add(deviceBean);
            }
        }

        // The flag can still be true from an earlier call when this call found no lightning
        // devices, so the list is checked as well.
        if (hasPopLightningWhenNotAdd) {
            if (!lightningDevList.isEmpty()) {
                TyDeviceActivator.INSTANCE.canelLightningDeviceStatus(lightningDevList);
            }
        }

        // Runs after the cache was read, because stopScan empties it.
        stopScan();
    }

    private AutoscanFragmentNew autoscanFragmentNew;

    /**
     * Creates the fragment on first use and then returns that same instance, which this singleton
     * keeps holding.
     */
    public Fragment getAutoScanFragment() {
        if (autoscanFragmentNew == null) {
            autoscanFragmentNew = new AutoscanFragmentNew();
        }
        return autoscanFragmentNew;
    }

    /**
     * Shared by startScan and startFilterQRTypeScan, so both paths fill the same cache and notify
     * the same listener.
     */
    private TyActivatorScanCallback tyActivatorScanCallback = new TyActivatorScanCallback() {
        @Override
        public void deviceFound(TyActivatorScanDeviceBean deviceBean) {
            ConfigInfoKt.logd("deviceFound: " + deviceBean.toString(), "ui_");
            discoverCacheMap.put(deviceBean.getUniqueId(), deviceBean);
            if (mChangedListener != null) {
                mChangedListener.deviceFound(deviceBean);
            }
            // The response is notified for new finds only, not for updates.
            if (response != null)
                response.onResponse();
        }

        @Override
        public void scanFailure(TyActivatorScanFailureBean errorBean) {

        }

        @Override
        public void scanFinish() {
            ConfigInfoKt.logd("scanFinish", "ui_");
            // Clearing the response lets a new start go ahead once the scan ends; the cache and
            // scan key are kept.
            response = null;
            if (mChangedListener != null)
                mChangedListener.scanFinish();
        }

        @Override
        public void deviceUpdate(TyActivatorScanDeviceBean deviceBean) {
            ConfigInfoKt.logd("deviceUpdate: " + deviceBean.toString(), "ui_");
            // Replaces the cached entry with the same unique id, or adds one if the id is new.
            discoverCacheMap.put(deviceBean.getUniqueId(), deviceBean);
            if (mChangedListener != null) {
                mChangedListener.deviceUpdate(deviceBean);
            }
        }
    };

}
