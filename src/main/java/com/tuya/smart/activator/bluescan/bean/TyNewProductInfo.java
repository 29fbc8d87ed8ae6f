package com.tuya.smart.activator.bluescan.bean;

/** A product's name and icon, as the cloud tells them for a device heard over Bluetooth. */
public class TyNewProductInfo {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "TyNewProductInfo{name=" + name + ", icon=" + icon + "}";
    }
}
