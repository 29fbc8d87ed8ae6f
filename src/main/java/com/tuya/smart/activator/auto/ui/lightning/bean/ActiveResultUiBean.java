/*
 * A plain holder for one row of the lightning bind page: the device's ids, icon and name, whether
 * it was added, and the error code and message otherwise. Each field has a matching getter and
 * setter, with no checks.
 */
package com.tuya.smart.activator.auto.ui.lightning.bean;

/** One row of the lightning bind page: a device that was added, limited or failed. */
public class ActiveResultUiBean {
    private String devId;
    private String icon;
    private String name;
    private String uuid;
    /**
     * False by default, so a row counts as not added until setSuccess(true) is called.
     */
    private boolean success;
    private String errorCode;
    private String errorMsg;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
