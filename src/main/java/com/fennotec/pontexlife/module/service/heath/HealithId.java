/*
 * Holds one health-user id, which Gson serializes as a JSON object with a userHealthId key.
 */
package com.fennotec.pontexlife.module.service.heath;

/**
 * 健康 Id
  */
public class HealithId {
    private String  userHealthId;

    public String getUserHealthId() {
        return userHealthId;
    }

    public void setUserHealthId(String userHealthId) {
        this.userHealthId = userHealthId;
    }
}
