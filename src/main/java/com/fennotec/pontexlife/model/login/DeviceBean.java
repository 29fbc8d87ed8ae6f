package com.fennotec.pontexlife.model.login;

import java.io.Serializable;

/**
 * Describes one device by devMac, devSn and devType, with eKey, a startDate to endDate span and a
 * privilege level. Every field can be set, but only devSn can be read back through this class.
 */
public class DeviceBean implements Serializable {
    private String devMac;
    private String devSn;
    /**
     * A boxed Integer, so it stays null until set, unlike privilege.
     */
    private Integer devType;
    private String eKey;
    /**
     * The two dates are plain strings; nothing here checks that startDate comes before endDate.
     */
    private String endDate;
    /**
     * A primitive int, so it reads 0 when never set and can never be null.
     */
    private int privilege;
    private String startDate;

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void seteKey(String eKey) {
        this.eKey = eKey;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDevSn() {
        return devSn;
    }
}
