/*
 * Read-only record for one apply entry: applicant id, name and head image, a flock id and fname,
 * the reason and a faaudit value, all Strings.
 */
package com.fennotec.pontexlife.model.community;

import java.io.Serializable;

/**
 * Has no setters, so its fields stay null unless filled reflectively.
 */
public class AduitApplyBean implements Serializable {
    private String faaudit;
    private String flockId;
    private String fname;
    private String name;
    private String reason;
    private String userHead;
    private String userId;

    public String getFaaudit() {
        return faaudit;
    }

    public String getFlockId() {
        return flockId;
    }

    public String getFname() {
        return fname;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }
}
