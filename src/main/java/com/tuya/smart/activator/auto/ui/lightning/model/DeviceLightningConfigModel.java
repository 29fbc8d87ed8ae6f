/*
 * Looks for devices around one gateway along two paths at the same time: SUB-mode activation
 * through an ITyActiveManager for gateway sub-devices, and a lightning device search through
 * TyActivatorScanDeviceManager. Each device that is bound, limited or found becomes a
 * DeviceScanConfigBean of type 8 or 9. It is deduplicated by id in mBoundDevices and sent to the
 * handler through resultSuccess with WHAT_ADD_DEVICE_SUCCESS. stopScanConfig stops both paths
 * together, and onDestroy calls it. cancelScannedDevices hands the devices found by the lightning
 * search back to the activator.
 */
package com.tuya.smart.activator.auto.ui.lightning.model;

import android.content.Context;

import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.inter.ITyActiveManager;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceLightningConfigModel extends BaseModel {
    private static final String TAG = "DeviceLightningConfigModel";
    public static final int WHAT_ADD_DEVICE_SUCCESS = 1;
    /**
     * Passed to setTimeOut of the sub-device activation builder.
     */
    public final static long CONFIG_TIME_OUT = 120;

    /**
     * Passed as the timeout of the lightning device search; it differs from CONFIG_TIME_OUT by a
     * factor of 1000.
     */
    private static final long SERVER_TIMEOUT = 120000;
    private ITyActiveManager mITyActiveManager;
    private TyActivatorScanKey mScanKey;
    private String mGwId;
    /**
     * Set once by stopScanConfig and never reset in this class. After the first stop, later calls
     * do nothing, even if startScanConfig runs again.
     */
    private boolean hasStop;

    /**
     * Shared by both discovery paths and keyed by devId, the limit bean's id or the scan unique
     * id. A device reported again, or through another callback, produces no second bean or
     * message.
     */
    private Map<String, DeviceScanConfigBean> mBoundDevices = new HashMap<>();
    /**
     * Holds only devices from the lightning search, in the order found; cancelScannedDevices reads
     * it and nothing clears it.
     */
    private List<TyActivatorScanDeviceBean> lightingScanned = new ArrayList<>();

    public DeviceLightningConfigModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        stopScanConfig();
    }

    public void startScanConfig(String gwId) {
        L.d(TAG, "startScanConfig: gwId = " + gwId);
        // mGwId records the gateway; the sub-device activation starts before the lightning search.
        mGwId = gwId;
        startLightningSubConfig(gwId);
        startLightningWifiConfig(gwId);
    }

    public void stopScanConfig() {
        if (!hasStop) {
            hasStop = true;
            stopLightningSubConfig();
            stopLightningWifiConfig();
        }
    }

    private void startLightningSubConfig(String gwId) {
        // A new manager is created on every start and replaces the earlier reference, so
        // stopLightningSubConfig stops only the latest one.
        mITyActiveManager = TyDeviceActivator.INSTANCE.newTyActiveManager();
        // Only the success and limited callbacks produce beans; find, bind and error events are
        // ignored.
        mITyActiveManager.startActive(new TyDeviceActiveBuilder().setGwId(gwId).setTimeOut(CONFIG_TIME_OUT).setActiveModel(TyDeviceActiveModeEnum.SUB)
                .setListener(new ITyDeviceActiveListener() {
                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        L.d(TAG, "SubSearch onActiveSuccess: " + deviceBean.getName());
                        parseSuccessData(deviceBean);
                    }

                    @Override
                    public void onActiveLimited(TyDeviceActiveLimitBean deviceActiveLimitBean) {
                        // Limited devices go out with the same WHAT_ADD_DEVICE_SUCCESS code as
                        // bound ones. The receiver tells them apart by whether the bean carries a
                        // DeviceBean or an error bean.
                        parseFailureData(deviceActiveLimitBean);
                    }

                    @Override
                    public void onFind(String s) {

                    }

                    @Override
                    public void onBind(String s) {

                    }

                    @Override
                    public void onActiveError(TyDeviceActiveErrorBean deviceActiveErrorBean) {

                    }
                }));
    }

    private void stopLightningSubConfig() {
        if (mITyActiveManager != null) {
            mITyActiveManager.stopActive();
        }
    }

    private void parseSuccessData(DeviceBean deviceBean) {
        if (null != deviceBean) {
            String devId = deviceBean.getDevId();
            // The first report for a devId wins; a later success for an id first seen as limited
            // is dropped.
            if (!mBoundDevices.containsKey(devId)) {
                DeviceScanConfigBean deviceScanConfigBean = new DeviceScanConfigBean();
                // gateway sub-device
                deviceScanConfigBean.setDeviceType(8);
                deviceScanConfigBean.setDeviceConfigId(devId);
                deviceScanConfigBean.setDeviceConfigName(deviceBean.getName());
                deviceScanConfigBean.setDeviceConfigIcon(deviceBean.getIconUrl());
                deviceScanConfigBean.setDeviceBean(deviceBean);
                mBoundDevices.put(devId, deviceScanConfigBean);
                resultSuccess(WHAT_ADD_DEVICE_SUCCESS, deviceScanConfigBean);
            }
        }
    }

    private void parseFailureData(TyDeviceActiveLimitBean deviceActiveFailureBean) {
        String devId = deviceActiveFailureBean.getId();
        if (!mBoundDevices.containsKey(devId)) {
            DeviceScanConfigBean deviceScanConfigBean = new DeviceScanConfigBean();
            // gateway sub-device
            deviceScanConfigBean.setDeviceType(8);
            deviceScanConfigBean.setDeviceConfigId(devId);
            deviceScanConfigBean.setDeviceConfigName(deviceActiveFailureBean.getName());
            deviceScanConfigBean.setDeviceConfigIcon(deviceActiveFailureBean.getIconUrl());
            deviceScanConfigBean.setErrorRespBean(deviceActiveFailureBean);
            mBoundDevices.put(devId, deviceScanConfigBean);
            resultSuccess(WHAT_ADD_DEVICE_SUCCESS, deviceScanConfigBean);
        }
    }

    private void stopLightningWifiConfig() {
        if (mScanKey != null) {
            TyActivatorScanDeviceManager.INSTANCE.stopScan(mScanKey);
        }
    }

    private void startLightningWifiConfig(String gwId) {
        List<String> deviceId = new ArrayList<>();
        // The search is given a list holding only the gateway id.
        deviceId.add(gwId);
        // The returned key is the only handle stopLightningWifiConfig uses to end this search.
        mScanKey = TyActivatorScanDeviceManager.INSTANCE.startLightningDeviceSearch(deviceId, SERVER_TIMEOUT, new TyActivatorScanCallback() {
            @Override
            public void deviceFound(TyActivatorScanDeviceBean tyActivatorScanDeviceBean) {
                L.d(TAG, "Lightning onResponse: " + tyActivatorScanDeviceBean.getName());
                parseLightningSearchData(tyActivatorScanDeviceBean);
            }

            @Override
            public void deviceUpdate(TyActivatorScanDeviceBean scanDeviceBean) {

            }

            @Override
            public void scanFailure(TyActivatorScanFailureBean failureBean) {

            }

            @Override
            public void scanFinish() {

            }
        });
    }

    private void parseLightningSearchData(TyActivatorScanDeviceBean tyActivatorScanDeviceBean) {
        // Deduplicated against the same map as sub-devices, so a unique id already present from
        // either path is skipped.
        if (!mBoundDevices.containsKey(tyActivatorScanDeviceBean.getUniqueId())) {
            DeviceScanConfigBean deviceScanConfigBean = new DeviceScanConfigBean();
            // lightning Wi-Fi device
            deviceScanConfigBean.setDeviceType(9);
            deviceScanConfigBean.setDeviceConfigId(tyActivatorScanDeviceBean.getUniqueId());
            deviceScanConfigBean.setDeviceConfigName(tyActivatorScanDeviceBean.getName());
            deviceScanConfigBean.setDeviceConfigIcon(tyActivatorScanDeviceBean.getIcon());
            deviceScanConfigBean.setScanDeviceBean(tyActivatorScanDeviceBean);
            mBoundDevices.put(tyActivatorScanDeviceBean.getUniqueId(), deviceScanConfigBean);
            resultSuccess(WHAT_ADD_DEVICE_SUCCESS, deviceScanConfigBean);
            // The device is added here only after its bean has been sent, and only when its unique
            // id was new.
            lightingScanned.add(tyActivatorScanDeviceBean);
        }
    }

    public void cancelScannedDevices() {
        // Nothing is sent when no lightning device was found. The list is not cleared afterwards,
        // so a repeated call passes the same devices again.
        if (lightingScanned != null && !lightingScanned.isEmpty()) {
            TyDeviceActivator.INSTANCE.canelLightningDeviceStatus(lightingScanned);
        }
    }
}
