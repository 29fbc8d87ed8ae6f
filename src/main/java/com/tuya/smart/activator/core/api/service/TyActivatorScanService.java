/*
 * Starts and stops scans for TyActivatorScanDeviceManager. startScan returns the key by which
 * later calls name the running scan, and stopPartScan also names one search kind.
 */
package com.tuya.smart.activator.core.api.service;

import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.api.service.MicroService;

/** The registered service that runs searches for devices (TyActivatorScanDeviceManager forwards to it). */
public abstract class TyActivatorScanService extends MicroService {
    public abstract TyActivatorScanKey startScan(TyActivatorScanBuilder scanBuilder, TyActivatorScanCallback scanCallback);

    public abstract void stopScan(TyActivatorScanKey scanKey);

    public abstract void stopPartScan(TyActivatorScanKey scanKey, TyActivatorScanType scanType);
}
