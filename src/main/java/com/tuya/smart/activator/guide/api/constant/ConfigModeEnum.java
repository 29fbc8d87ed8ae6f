package com.tuya.smart.activator.guide.api.constant;

/** The pairing pages' modes; a type is the catalogue's link mode (device-list ConfigModeEnum). */
public enum ConfigModeEnum {
    EZ(1), AP(2), ZIGSUB(3), QC(4), WN(8), SUB433(9), QRCODE(10), QC_NO_WIFI(11), BT_QRCODE(13),
    BLE(100), BLE_WIFI(101), MESH_GW(102);

    private final int type;

    ConfigModeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The mode of a link-mode type; null for one these pages do not run. */
    public static ConfigModeEnum getFromType(int type) {
        for (ConfigModeEnum mode : values()) {
            if (mode.type == type) {
                return mode;
            }
        }
        return null;
    }
}
