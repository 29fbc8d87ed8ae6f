package com.tuya.smart.activator.core.api.bean

/** The ways a device can be paired. */
enum class TyDeviceActiveModeEnum {
    EZ, AP, QC, QR, SUB, QC_NO_WIFI, WN, BT_QRCODE, FREE_PASS, GPRS, GW_ROUTER, LIGHTNING, MESH_GW, MESH_SUB,
    SIGMESH_SUB, ZIGBEE_SUB, SINGLE_BLE, BLE_WIFI, BLE_WIFI_BLE_FIRST, BLE_CAT1, MULT_BLE, MULT_MODE;

    /** The mode as a number (the pairing events report it). */
    val type: Int
        get() = ordinal
}
