package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.api.service.MicroServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide entry point for BLE scans. The scan service is looked up once, when the instance is
 * first created.
 */
public class TyBlueScanDeviceManager {

    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * instance.
     */
    private static volatile TyBlueScanDeviceManager mInstance;
    private TyBlueScanService tyBlueScanService;

    private TyBlueScanDeviceManager() {
        tyBlueScanService = (TyBlueScanService) MicroServiceManager.getInstance().findServiceByInterface(TyBlueScanService.class.getName());
    }

    public static TyBlueScanDeviceManager getInstance() {
        if (mInstance == null) {
            synchronized (TyBlueScanDeviceManager.class) {
                if (mInstance == null) {
                    mInstance = new TyBlueScanDeviceManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * @param callback  see {@link TyBlueScanService#startBlueScan(List, OnScanCallback)}
     */
    public void startBLEWIFIScan(OnScanCallback callback) {
        // Scans for ScanType.SINGLE only.
        List<ScanType> types = new ArrayList<>();
        types.add(ScanType.SINGLE);
        tyBlueScanService.startBlueScan(types, callback);
    }

    /**
     * @param timeOut   扫描过滤时长 单位 ms
     * @param callback  see {@link TyBlueScanService#startBlueScan(List, long, OnScanCallback)}
     */
    public void startBLEWIFIScan(long timeOut, OnScanCallback callback) {
        List<ScanType> types = new ArrayList<>();
        types.add(ScanType.SINGLE);
        tyBlueScanService.startBlueScan(types, timeOut, callback);
    }

    /**
     * @param callback  see {@link TyBlueScanService#startBlueScan(List, OnScanCallback)}
     */
    public void startAllTypeScan(OnScanCallback callback) {
        // Untimed variant with four types. Unlike the timed overload, it leaves out SINGLE_QR.
        List<ScanType> types = new ArrayList<>();
        types.add(ScanType.SINGLE);
        types.add(ScanType.SIG_MESH);
        types.add(ScanType.MESH);
        types.add(ScanType.TY_BEACON);
        tyBlueScanService.startBlueScan(types, callback);
    }

    /**
     * @param timeOut   扫描过滤时长 单位 ms
     * @param callback  see {@link TyBlueScanService#startBlueScan(List, long, OnScanCallback)}
     */
    public void startAllTypeScan(long timeOut, OnScanCallback callback) {
        // This overload adds SINGLE_QR. startFilterQRTypeScan sends the same list without it.
        List<ScanType> types = new ArrayList<>();
        types.add(ScanType.SINGLE);
        types.add(ScanType.SIG_MESH);
        types.add(ScanType.MESH);
        types.add(ScanType.TY_BEACON);
        types.add(ScanType.SINGLE_QR);
        tyBlueScanService.startBlueScan(types,timeOut, callback);
    }

    /**
     * @param timeOut   扫描过滤时长 单位 ms
     * @param callback  see {@link TyBlueScanService#startBlueScan(List, long, OnScanCallback)}
     */
    public void startFilterQRTypeScan(long timeOut, OnScanCallback callback) {
        List<ScanType> types = new ArrayList<>();
        types.add(ScanType.SINGLE);
        types.add(ScanType.SIG_MESH);
        types.add(ScanType.MESH);
        types.add(ScanType.TY_BEACON);
        tyBlueScanService.startBlueScan(types,timeOut, callback);
    }

    /**
     * 自定义参数开启扫描
     *
     * @param callback      see {@link TyBlueScanService#startBlueScan(List, OnScanCallback)}
     * @param scanTypeList  扫描目标设备类型
     */
    public void startDIYTypeScan(OnScanCallback callback, List<ScanType> scanTypeList) {
        // A null or empty list starts nothing, and the callback is never called. The timed
        // overload behaves the same.
        if (scanTypeList == null || scanTypeList.size() == 0) {
            return;
        }
        tyBlueScanService.startBlueScan(scanTypeList, callback);
    }

    /**
     * 自定义参数开启扫描
     *
     * @param timeOut       扫描过滤时长 单位 ms
     * @param callback      see {@link TyBlueScanService#startBlueScan(List, long, OnScanCallback)}
     * @param scanTypeList  扫描目标设备类型
     */
    public void startDIYTypeScan(long timeOut, OnScanCallback callback, List<ScanType> scanTypeList) {
        if (scanTypeList == null || scanTypeList.size() == 0) {
            return;
        }
        tyBlueScanService.startBlueScan(scanTypeList, timeOut, callback);
    }

    /**
     * 停止扫描
     *
     * @param callback  see {@link TyBlueScanService#stopBlueScan(OnScanCallback)}
     */
    public void stopBlueScan(OnScanCallback callback) {
        tyBlueScanService.stopBlueScan(callback);
    }
}
