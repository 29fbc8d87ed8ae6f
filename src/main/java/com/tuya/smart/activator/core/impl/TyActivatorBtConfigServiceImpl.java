/*
 * Performs Bluetooth bond operations by delegating to the core kit's BLE manager and BLE operator,
 * and chains them into a connect flow in doBTConnect. doBTConnect checks the device is non-null,
 * passes the capability check and has a non-empty id, then queries its bond state. If an unpaired
 * MAC comes back, it creates a bond with that MAC. Each failing step ends the chain by calling
 * error on the listener.
 */
package com.tuya.smart.activator.core.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.core.api.callback.IbtConnectListener;
import com.tuya.smart.activator.core.api.service.TyActivatorBtConfigService;
import com.tuya.smart.android.ble.api.BluetoothBondStateBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.utils.TuyaBleUtil;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TyActivatorBtConfigServiceImpl extends TyActivatorBtConfigService {

    private String TAG = "TyActivatorBtConfigServiceImpl";
    /**
     * Used for failures detected in this class; errors from the query and bond calls keep their
     * own code and message.
     */
    private String btErrorCode = "04010402";

    @Override
    public void queryDeviceBtInfo(String devid, ITuyaResultCallback<BluetoothBondStateBean> bluetoothBondStateResponse) {
        TyActivatorDeviceCoreKit.INSTANCE.getBleManager().getBluetoothState(devid, bluetoothBondStateResponse);
    }

    @Override
    public void creatBtBond(String mac, IResultCallback iResultCallback) {
        TyActivatorDeviceCoreKit.INSTANCE.getBleOperator().createBond(mac, iResultCallback);
    }

    @Override
    public void removeBtBond(String mac,  IResultCallback bluetoothRemoveBondResponse) {
        TyActivatorDeviceCoreKit.INSTANCE.getBleOperator().removeBond(mac, bluetoothRemoveBondResponse);
    }

    @Override
    public boolean isBTCapabilitySupport(DeviceBean deviceBean) {
        // Null input gives false instead of an exception; doBTConnect relies on this to report an
        // error.
        if (deviceBean == null) {
            L.w(TAG, "deviceBean is null");
            return false;
        }
        DeviceBizPropBean bizPropBean = deviceBean.getDeviceBizPropBean();
        if (bizPropBean == null) {
            L.w(TAG, "bizPropBean is null");
            return false;
        }
        L.v(TAG, deviceBean.getDevId() + " BluetoothCapability = " + bizPropBean.getBluetoothCapability());
        // The capability value is checked by the BLE utility with the argument 6, and that boolean
        // alone decides whether doBTConnect proceeds.
        return TuyaBleUtil.parseBleDeviceCapability(bizPropBean.getBluetoothCapability(), 6);
    }

    @Override
    public void doBTConnect(DeviceBean deviceBean, IbtConnectListener ibtConnectListener) {
        // The listener must be non-null because it is called on every path. A null device is
        // reported as an error rather than thrown.
        if (deviceBean == null){
            ibtConnectListener.error(btErrorCode,"doBTConnect deviceBean null");
            return;
        }
        // Exceptions from capability parsing become an error callback, so a malformed capability
        // value never reaches the caller.
        try {
            if (!isBTCapabilitySupport(deviceBean)) {
                ibtConnectListener.error(btErrorCode,"isBTCApabilitySupport false");
                return;
            }
        }catch (Exception e){
            ibtConnectListener.error(btErrorCode,"isBTCApabilitySupport exception" + e.toString());
            return;
        }
        // The bond-state query below is keyed by devId, so an empty id is rejected before it is
        // issued.
        if (TextUtils.isEmpty(deviceBean.devId)){
            ibtConnectListener.error(btErrorCode,"devicebean devid null");
            return;
        }
        Log.d(TAG, "有bt能力====");

        queryDeviceBtInfo(deviceBean.devId, new ITuyaResultCallback<BluetoothBondStateBean>() {
            @Override
            public void onSuccess(BluetoothBondStateBean result) {
                if (result == null){
                    ibtConnectListener.error(btErrorCode,"Bt info error bean null");
                    return;
                }
                // An empty MAC gives the same message as a null result, so the two cases can be
                // told apart only by this code path, not by the message.
                if (TextUtils.isEmpty(result.mac)){
                    ibtConnectListener.error(btErrorCode,"Bt info error bean null");
                    return;
                }
                // A device that is already paired ends in error, not success, so callers see an
                // existing bond as a failure.
                if (result.pair){
                    ibtConnectListener.error(btErrorCode,"Bt is already pair");
                    return;
                }

                Log.d(TAG, "配对的Bt信息:" + JSON.toJSONString(result));
                // The bond uses the MAC returned by the query, not any field of deviceBean.
                creatBtBond(result.mac, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        // The bond operation's own code and message are passed through unchanged.
                        ibtConnectListener.error(code,error);

                    }

                    @Override
                    public void onSuccess() {
                        ibtConnectListener.success();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Query failures are forwarded unchanged, so the listener may receive codes other
                // than btErrorCode.
                ibtConnectListener.error(errorCode,errorMessage);
            }
        });
    }
}
