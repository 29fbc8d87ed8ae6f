package com.tuya.smart.personal.base.bean;

/** An app or cloud project that the user authorised to use the account: its code, name and the user's id there. */
public class CloudProjectBean {
    private String code;
    private String name;
    private String appUserId;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
