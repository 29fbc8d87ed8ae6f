/*
 * Write-only request holder for an id, a user id and an activityState2 string. It has no getters,
 * so values leave only through serialization or reflection.
 */
package com.fennotec.pontexlife.model.activity;

import java.io.Serializable;

public class ActivityinfoBean implements Serializable {
    private String activityState2;
    private String id;
    private String userId;

    public void setActivityState2(String activityState2) {
        this.activityState2 = activityState2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
