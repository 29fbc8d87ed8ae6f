/*
 * One row of the pairing result list, filled by the result page from the success and fail lists.
 */
package com.tuya.smart.activator.result.success.bean;

/** One row of the pairing result: a device added, a failed one (failStatus set) or the title row (type 2). */
public class DevConfigFacadeBean {
    /**
     * Rows built by the result page leave type at 0, except the title row, which gets the
     * adapter's title type.
     */
    private int type;
    private String devId;
    /**
     * Set only on failure rows, in place of devId.
     */
    private String devUUID;
    private String name;
    private String iconUrl;
    /**
     * Set only on failure rows, and there never empty: the page falls back to the generic failure
     * tip.
     */
    private String failStatus;
    private String errorCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevUUID() {
        return devUUID;
    }

    public void setDevUUID(String devUUID) {
        this.devUUID = devUUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFailStatus() {
        return failStatus;
    }

    public void setFailStatus(String failStatus) {
        this.failStatus = failStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
