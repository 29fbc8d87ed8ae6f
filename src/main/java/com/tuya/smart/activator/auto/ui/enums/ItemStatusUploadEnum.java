/*
 * Auto-scan panel states, each holding the fixed string that getType() returns for the analytics
 * upload.
 */
package com.tuya.smart.activator.auto.ui.enums;

/** What the auto-scan panel shows, as the analytics upload names it. */
public enum ItemStatusUploadEnum {
    BT_OPEN("bt_open"),
    BT_NOT_OPEN("bt_not_open"),
    WIFI_NOT_OPEN("wifi_not_open"),
    WIFI_NOT_CONFIG("wifi_not_config"),
    WIFI_IS_CONFIG("wifi_is_config"),
    GATEWAY_NOT_CHOOSE("gateway_not_choose"),
    GATEWAY_IS_CHOOSE("gateway_is_choose"),
    SCAN_RESULT_SUCCESS("scan_result_success");

    private final String type;

    ItemStatusUploadEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
