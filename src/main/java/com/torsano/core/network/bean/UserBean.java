/*
 * Holds the logged-in door user's xid, did, name and userId, each with a getter and setter.
 * CacheManager serialises it under "user" and also keeps xid and did as separate prefs entries, so
 * the two copies agree only as far as callers write both.
 */
package com.torsano.core.network.bean;

import java.io.Serializable;

/**
 * The door user the vendor API logs in (partnerLogin).
 */
public class UserBean implements Serializable {
    private String xid;
    private String did;
    private String name;
    private String userId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
