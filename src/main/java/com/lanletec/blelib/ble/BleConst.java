/*
 * Holds the UUIDs of the band's GATT services and of each service's characteristics, all built
 * once at class load. Each service sits on an id ending in 0, and its characteristics take the ids
 * that follow it. For example, authentication is 0xfe10, with its password characteristic at
 * 0xfe11 and its result at 0xfe12. The firmware service is 0xfe80, with its update characteristic
 * at 0xfe81. The class only holds constants and cannot be instantiated.
 */
package com.lanletec.blelib.ble;

import java.util.UUID;

/**
 * The band's GATT services and characteristics (16-bit ids on the Bluetooth base UUID).
 */
public final class BleConst {
    public static final UUID AUTHENTICATION_SERVICE_UUID = uuid(0xfe10);
    public static final UUID AUTHENTICATION_PWD_UUID = uuid(0xfe11);
    public static final UUID AUTHENTICATION_RESULT_UUID = uuid(0xfe12);
    public static final UUID DEVICE_INFO_SERVICE_UUID = uuid(0xfe20);
    public static final UUID DEVICE_BASISINFO_CHA_UUID = uuid(0xfe21);
    public static final UUID DEVICE_INFO_NAME_CHA_UUID = uuid(0xfe22);
    public static final UUID DEVICE_INFO_CURRENT_TIME_UUID = uuid(0xfe23);
    public static final UUID DEVICE_INFO_ELECTRONIC_QUANTITY_UUID = uuid(0xfe24);
    public static final UUID ALARM_SERVICE_UUID = uuid(0xfe30);
    public static final UUID WARNING_CHA_UUID = uuid(0xfe31);
    public static final UUID DATA_SYNC_SERVICE_UUID = uuid(0xfe40);
    public static final UUID DATA_SYNC_SWITCH_CHA_UUID = uuid(0xfe41);
    public static final UUID DATA_SYNC_DATA_CHA_UUID = uuid(0xfe42);
    public static final UUID DATA_SYNC_DONE_CHA_UUID = uuid(0xfe43);
    public static final UUID CHECKUP_SERVICE_UUID = uuid(0xfe50);
    public static final UUID CHECKUP_PARAM_CHA_UUID = uuid(0xfe51);
    public static final UUID CHECKUP_DATA_UPDATE_CHA_UUID = uuid(0xfe52);
    public static final UUID SETTINGS_SERVICE_UUID = uuid(0xfe60);
    public static final UUID SETTINGS_THRESHOLD_LIMIT_CHA_UUID = uuid(0xfe61);
    public static final UUID MONITOR_TEMPLATE_SERVICE_UUID = uuid(0xfe70);
    public static final UUID MONITOR_TEMPLATE_SET_CHA_UUID = uuid(0xfe71);
    public static final UUID FIRMWARE_SERVICE_UUID = uuid(0xfe80);
    public static final UUID FIRMWARE_UPDATE_CHA_UUID = uuid(0xfe81);

    private BleConst() {
    }

    private static UUID uuid(int id) {
        // Pads the id to eight hex digits in front of the Bluetooth base UUID, so 0xfe10 becomes
        // 0000fe10-0000-1000-8000-00805f9b34fb.
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", id));
    }
}
