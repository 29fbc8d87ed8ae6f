package com.tuya.smart.activator.ui.kit.data.manager;

import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator;

import java.util.List;

/** The entrance's hold on the running searches and the devices they found. */
public final class ScanDataManager {
    private static final ScanDataManager INSTANCE = new ScanDataManager();

    public static ScanDataManager getInstance() {
        return INSTANCE;
    }

    public void stopScanAll() {
        TyDeviceDiscoverManager.getInstance().stopScan();
    }

    /** The entrance's Bluetooth and Wi-Fi searches stop, so that the scan page's own search hears the devices. */
    public void stopBleWifiScan() {
        stopScanAll();
    }

    /** Forgets the found Wi-Fi (EZ / free-pass) devices of the list. */
    public void removeEZDevices(List<TyActivatorScanDeviceBean> list) {
        remove(list, TyDeviceActiveModeEnum.EZ, TyDeviceActiveModeEnum.FREE_PASS);
    }

    /** Forgets the found gateway sub-devices of the list. */
    public void removeSubDevices(List<TyActivatorScanDeviceBean> list) {
        remove(list, TyDeviceActiveModeEnum.SUB, TyDeviceActiveModeEnum.ZIGBEE_SUB);
    }

    private void remove(List<TyActivatorScanDeviceBean> list, TyDeviceActiveModeEnum... modes) {
        for (TyActivatorScanDeviceBean bean : list) {
            for (TyDeviceActiveModeEnum mode : modes) {
                if (bean.getSupprotActivatorTypeList().contains(mode)) {
                    ScanRealDeviceDataDisposeOperator.INSTANCE.remove(bean);
                    break;
                }
            }
        }
    }
}
