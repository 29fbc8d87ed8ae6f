// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.ble.api;

/** A device in pairing mode that a Bluetooth scan heard: its id, product and raw advertisement. */
public class ScanDeviceBean {
    private String id;
    private String uuid;
    private String name;
    private String productId;
    private String data;
    private String deviceType;

    public ScanDeviceBean() {
    }

    public ScanDeviceBean(String id, String name, String productId, String deviceType) {
        this.id = id;
        this.uuid = id;
        this.name = name;
        this.productId = productId;
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getData() {
        return data;
    }

    /** The kind of Bluetooth device (its advertised way of pairing), e.g. "SINGLE_BLE" or "BLE_WIFI". */
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        return "ScanDeviceBean{id=" + id + ", productId=" + productId + ", deviceType=" + deviceType + "}";
    }
}
