package com.tuya.smart.panel.usecase.panelmore.bean;

/** One row that configList.json's "deviceDetail" list turns on, by key. */
public class PanelMoreConfigBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
