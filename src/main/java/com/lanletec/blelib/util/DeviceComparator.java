package com.lanletec.blelib.util;

import com.lanletec.blelib.model.ICTDeviceScanBean;

import java.util.Comparator;

/**
 * 用于设备信号强弱排序
 * 按照信号强弱值进行降序排序
 */
public class DeviceComparator implements Comparator<ICTDeviceScanBean> {
    @Override
    public int compare(ICTDeviceScanBean lhs, ICTDeviceScanBean rhs) {
        if (lhs == null || rhs == null) {
            return 0;
        } else {
            // A higher RSSI (stronger signal) sorts first. Equal values return 0.
            return lhs.getDeviceRSSI() > rhs.getDeviceRSSI() ? -1 : (lhs.getDeviceRSSI() < rhs.getDeviceRSSI() ? 1 : 0);
        }
    }
}
