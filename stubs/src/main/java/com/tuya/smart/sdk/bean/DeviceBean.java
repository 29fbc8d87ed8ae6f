// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** A device as the cloud stores it; dps holds its data points (id -> value). */
public class DeviceBean {
    private String devId;
    private String name;
    private String iconUrl;
    private Boolean isOnline;
    private int displayOrder;
    private int homeDisplayOrder;
    private Map<String, Object> dps = new LinkedHashMap<>();

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** null when the cloud has no report of the device yet. */
    public Boolean getIsOnline() {
        return isOnline;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
