package com.tuya.smart.activator.bluescan.api;

/** The ways of pairing that a device heard over Bluetooth advertises. */
public enum TyDeviceBlueActiveTypeEnum {
    SINGLE_BLE, BLE_WIFI, MESH_GW, SIGMESH_SUB, MESH_SUB, ZIGBEE_SUB, MULT_BLE, MULT_MODE, LIGHTNING, BLE_WIFI_BLE_FIRST, BLE_CAT1;

    /** The kind named by a scan result; a single Bluetooth device when it names none known. */
    public static TyDeviceBlueActiveTypeEnum of(String deviceType) {
        for (TyDeviceBlueActiveTypeEnum type : values()) {
            if (type.name().equals(deviceType)) return type;
        }
        return SINGLE_BLE;
    }
}
