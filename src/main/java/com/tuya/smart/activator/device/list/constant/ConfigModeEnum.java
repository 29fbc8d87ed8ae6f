/*
 * Maps each provisioning mode to the integer code used in link-mode lists. getFromType scans
 * values() in order and returns null for unknown codes: 12 gives WA, 14 gives null.
 */
package com.tuya.smart.activator.device.list.constant;

public enum ConfigModeEnum {
    EZ(1),
    AP(2),
    ZIGSUB(3),
    QC(4),
    NB(5),
    GPRS(6),
    BT(7),
    WN(8),
    SUB433(9),
    QRCODE(10),
    QC_NO_WIFI(11),
    WA(12),
    BT_QRCODE(13),

    BLE(100),
    BLE_WIFI(101),
    MESH_GW(102);
    int type;

    ConfigModeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static ConfigModeEnum getFromType(int type) {
        ConfigModeEnum[] values = ConfigModeEnum.values();
        for (ConfigModeEnum v : values) {
            if (v.getType() == type) {
                return v;
            }
        }
        return null;
    }
}
