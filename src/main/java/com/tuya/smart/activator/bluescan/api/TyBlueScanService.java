package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.api.service.MicroService;

import java.util.List;

/** The registered service that runs Bluetooth searches (TyBlueScanDeviceManager forwards to it). */
public abstract class TyBlueScanService extends MicroService {
    public abstract void startBlueScan(List<ScanType> scanTypeList, OnScanCallback callback);

    public abstract void startBlueScan(List<ScanType> scanTypeList, long timeOut, OnScanCallback callback);

    public abstract void stopBlueScan(OnScanCallback callback);
}
