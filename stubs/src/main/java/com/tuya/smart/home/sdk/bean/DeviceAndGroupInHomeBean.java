// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean;

/** One entry of a home's device order: a device or group id and its kind (BizParentTypeEnum). */
public class DeviceAndGroupInHomeBean {
    private String bizId;
    private int bizType;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
