/*
 * Both fields have getters only, so they stay null unless filled from outside.
 */
package com.tuya.smart.activator.ui.kit.bean;

/** A product's name and icon. */
public class ProductInfoBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
