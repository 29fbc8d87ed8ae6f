package com.tuya.smart.activator.extra.bean;

import java.io.Serializable;

/** One way a kind of device pairs; its type is a device-list ConfigModeEnum type. */
public class LinkModeBean implements Serializable {
    private int linkMode;

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }
}
