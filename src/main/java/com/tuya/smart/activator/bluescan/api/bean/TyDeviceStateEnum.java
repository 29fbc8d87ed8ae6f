package com.tuya.smart.activator.bluescan.api.bean;

/** Where a found device's row stands in its pairing: waiting to be added, pairing, done, failed, or failed with a retry offered. */
public enum TyDeviceStateEnum {
    DEVICE_ADD_STATE, DEVICE_PROCESS_STATE, DEVICE_COMPLETE_STATE, DEVICE_FAIL_STATE, DEVICE_RETRY_STATE
}
