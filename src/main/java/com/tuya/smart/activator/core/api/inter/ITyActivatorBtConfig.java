/*
 * A device's bond state is looked up by device id, while bonds are made and removed by MAC
 * address. doBTConnect reports only success, or an error code and message, through
 * IbtConnectListener. isBTCapabilitySupport answers from a DeviceBean alone.
 */
package com.tuya.smart.activator.core.api.inter;

import com.tuya.smart.activator.core.api.callback.IbtConnectListener;
import com.tuya.smart.android.ble.api.BluetoothBondStateBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Bonding a paired device's classic Bluetooth (audio) side with the phone. */
public interface ITyActivatorBtConfig {
    void queryDeviceBtInfo(String devid, ITuyaResultCallback<BluetoothBondStateBean> bluetoothBondStateResponse);

    void creatBtBond(String mac, IResultCallback bluetoothBondResponse);

    void removeBtBond(String mac, IResultCallback bluetoothRemoveBondResponse);

    boolean isBTCapabilitySupport(DeviceBean deviceBean);

    void doBTConnect(DeviceBean deviceBean, IbtConnectListener ibtConnectListener);
}
