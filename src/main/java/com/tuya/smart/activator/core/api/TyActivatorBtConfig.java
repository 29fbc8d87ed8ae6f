/*
 * Lazily created singleton that forwards Bluetooth bond queries, bond creation and removal,
 * capability checks and connection requests to a service implementation. The service is looked up
 * once through the micro-service manager when the instance is built. If that lookup returns null,
 * the query, bond and remove methods report btErrorCode with a fixed message to their callback,
 * the capability check returns false, and doBTConnect does nothing.
 */
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.callback.IbtConnectListener;
import com.tuya.smart.activator.core.api.inter.ITyActivatorBtConfig;
import com.tuya.smart.activator.core.api.service.TyActivatorBtConfigService;
import com.tuya.smart.android.ble.api.BluetoothBondStateBean;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TyActivatorBtConfig implements ITyActivatorBtConfig {

    /**
     * Error code handed to callbacks when no service implementation was found.
     */
    private String btErrorCode = "04010402";

    /**
     * Assigned only in the private constructor, so a service registered after the first
     * getInstance call is never picked up.
     */
    private TyActivatorBtConfigService tyActivatorBtConfigService;
    /**
     * volatile so that, under double-checked locking, other threads never see a partly constructed
     * instance.
     */
    private static volatile TyActivatorBtConfig mInstance;

    private TyActivatorBtConfig() {
        tyActivatorBtConfigService = (TyActivatorBtConfigService) MicroServiceManager.getInstance()
                .findServiceByInterface(TyActivatorBtConfigService.class.getName());
    }

    /**
     * The outer check skips locking once the instance exists; the inner check under the lock stops
     * two racing threads from each creating one.
     */
    public static TyActivatorBtConfig getInstance() {
        if (mInstance == null) {
            synchronized (TyActivatorBtConfig.class) {
                if (mInstance == null) {
                    mInstance = new TyActivatorBtConfig();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void queryDeviceBtInfo(String devid, ITuyaResultCallback<BluetoothBondStateBean> bluetoothBondStateResponse) {
        if (tyActivatorBtConfigService != null) {
            tyActivatorBtConfigService.queryDeviceBtInfo(devid, bluetoothBondStateResponse);
        } else {
            // The error is delivered synchronously on the caller's thread, before this method
            // returns.
            bluetoothBondStateResponse.onError(btErrorCode, "tyActivatorBtConfigService is null");
        }
    }

    @Override
    public void creatBtBond(String mac, IResultCallback bluetoothBondResponse) {
        if (tyActivatorBtConfigService != null) {
            tyActivatorBtConfigService.creatBtBond(mac, bluetoothBondResponse);
        } else {
            bluetoothBondResponse.onError(btErrorCode, "tyActivatorBtConfigService is null");
        }
    }

    @Override
    public void removeBtBond(String mac, IResultCallback bluetoothRemoveBondResponse) {
        if (tyActivatorBtConfigService != null) {
            tyActivatorBtConfigService.removeBtBond(mac, bluetoothRemoveBondResponse);
        } else {
            bluetoothRemoveBondResponse.onError(btErrorCode, "tyActivatorBtConfigService is null");
        }
    }

    @Override
    public boolean isBTCapabilitySupport(DeviceBean deviceBean) {
        if (tyActivatorBtConfigService != null) {
            return tyActivatorBtConfigService.isBTCapabilitySupport(deviceBean);
        } else {
            return false;
        }
    }

    @Override
    public void doBTConnect(DeviceBean deviceBean, IbtConnectListener ibtConnectListener) {
        if (tyActivatorBtConfigService != null) {
            // There is no else branch here: with no service, the listener receives neither success
            // nor error.
            tyActivatorBtConfigService.doBTConnect(deviceBean, ibtConnectListener);
        }
    }
}
