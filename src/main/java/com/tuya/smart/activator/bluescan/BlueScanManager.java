/*
 * Runs one Bluetooth LE scan through the core kit's BLE operator and turns each newly seen device
 * into a TyDiscoverDeviceData for the caller. startBlueScan must come first: it stores the scan
 * types read by buildLeScanConfig and the callback used later by addNewDevice. Each result is
 * checked by id against mDiscoverDeviceList, and only unseen devices are added and passed on. For
 * those, BlueScanBusiness is asked for product info, and the device is reported whether the lookup
 * succeeds or fails. stopBlueScan stops the scan, empties the seen list and destroys the business
 * object.
 */
package com.tuya.smart.activator.bluescan;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.bean.TyNewProductInfo;
import com.tuya.smart.activator.bluescan.utils.BlueScanCallbackOperator;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TuyaBleScanResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class BlueScanManager {

    private static final String TAG = "BlueScanManager";
    /**
     * 60,000 ms. It is also the floor for any timeout passed to startBlueScan.
     */
    public static final int DEFAULT_TIMEOUT = 1000 * 60;

    /**
     * Devices already reported in this scan, compared by id. stopBlueScan empties it, so a later
     * scan reports the same devices again.
     */
    private List<ScanDeviceBean> mDiscoverDeviceList = new ArrayList<>();
    private List<ScanType> mScanTypeList = new ArrayList<>();
    private OnScanCallback mScanCallback;
    private BlueScanBusiness mBlueScanBusiness;

    private BlueScanManager() {
        mBlueScanBusiness = new BlueScanBusiness();
    }

    public static BlueScanManager init() {
        return new BlueScanManager();
    }

    /**
     * A null or empty id returns false, so such results are never seen as duplicates and are added
     * and looked up on every result.
     */
    private boolean isInListNow(ScanDeviceBean scanDeviceBean) {
        if (mDiscoverDeviceList == null || mDiscoverDeviceList.isEmpty() || scanDeviceBean == null || scanDeviceBean.getId() == null || scanDeviceBean.getId().isEmpty())
            return false;
        for (ScanDeviceBean item : mDiscoverDeviceList) {
            if (scanDeviceBean.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns without storing anything or scanning when the type list is null or empty or there is
     * no BLE operator, so the callback is never used in that case.
     */
    public void startBlueScan(List<ScanType> scanTypeList, long timeOut, OnScanCallback callback) {
        if (scanTypeList == null || scanTypeList.isEmpty() || TyActivatorDeviceCoreKit.getBleOperator() == null)
            return;
        // This must be set before buildLeScanConfig runs, because that method copies the types
        // from this field.
        mScanTypeList = scanTypeList;
        this.mScanCallback = callback;
        L.d(TAG, "------------- startBlueScan --------------");
        TyActivatorDeviceCoreKit.getBleOperator().startLeScan(buildLeScanConfig(timeOut), new TuyaBleScanResponse() {
            @Override
            public void onScanStart() {
                L.d(TAG, "onScanStart");
            }

            @Override
            public void onScanStop(String msg) {
                L.d(TAG, "onScanStop: " + msg);
                // When the scan ends (for example at its timeout), the callback is handed to
                // BlueScanCallbackOperator for clean-up.
                BlueScanCallbackOperator.INSTANCE.clearScanManagerInstance(mScanCallback);
            }

            @Override
            public void onResult(ScanDeviceBean deviceBean) {
                L.d(TAG, "scan device onResult: " + deviceBean.toString());
                // The device goes into the list before the product lookup starts. A repeated
                // result for the same id that arrives while the request is in flight is therefore
                // skipped and does not send a second request.
                if (!isInListNow(deviceBean)) {
                    mDiscoverDeviceList.add(deviceBean);
                    getProductInfo(deviceBean);
                }
            }

        });
    }

    private LeScanSetting buildLeScanConfig(long timeOut) {
        LeScanSetting.Builder builder = new LeScanSetting.Builder();
        builder.setRepeatFilter(true);
        // Timeouts below one minute are raised to it. For example, 10,000 becomes 60,000, while
        // 90,000 is kept.
        if (timeOut < DEFAULT_TIMEOUT) {
            timeOut = DEFAULT_TIMEOUT;
        }
        builder.setTimeout(timeOut);
        for (ScanType scanType : mScanTypeList) {
            builder.addScanType(scanType);
        }
        L.d(TAG, "scanType List : " + mScanTypeList.size());
        return builder.build();
    }

    /**
     * The device reaches the callback in both cases. On failure it has empty name and icon
     * strings, and on success it has the server's name and icon.
     */
    private void getProductInfo(final ScanDeviceBean deviceBean) {
        mBlueScanBusiness.getProductInfo(deviceBean, new Business.ResultListener<TyNewProductInfo>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TyNewProductInfo tyProductInfo, String s) {
                L.d(TAG, "onFailure: " + businessResponse.getErrorMsg());
                addNewDevice(deviceBean, "", "");
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TyNewProductInfo tyProductInfo, String s) {
                L.d(TAG, "onSuccess: " + tyProductInfo.toString());
                addNewDevice(deviceBean, tyProductInfo.getName(), tyProductInfo.getIcon());
            }
        });
    }

    /**
     * Synchronized on this manager, so deviceFound calls coming from lookup callbacks on different
     * threads never overlap.
     */
    private synchronized void addNewDevice(ScanDeviceBean deviceBean, String name, String iconUrl) {
        L.d(TAG, "addNewDevice: " + deviceBean.toString());
        TyDiscoverDeviceData addData = new TyDiscoverDeviceData(deviceBean, name, iconUrl);
        mScanCallback.deviceFound(addData);
    }

    public void stopBlueScan() {
        TyActivatorDeviceCoreKit.getBleOperator().stopLeScan();
        L.d(TAG, "------------- stopBlueScan --------------");
        // Only the seen list is cleared. The scan types and the callback stay until the next
        // startBlueScan replaces them.
        if (mDiscoverDeviceList != null) {
            mDiscoverDeviceList.clear();
            L.d(TAG, "------------- clearData --------------");
        }

        if (mBlueScanBusiness != null) {
            mBlueScanBusiness.onDestroy();
        }
    }
}
