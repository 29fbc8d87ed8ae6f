package com.cynonex.weiju.info.voip;

import java.io.Serializable;

/**
 * Stand-in for the Weiju SDK's door monitor (cloud client): its name, device code and community.
 */
public class MonitorInfo implements Serializable {
    private final String name;
    private final String device_code;
    private final int community_id;

    public MonitorInfo(String name, String deviceCode, int communityId) {
        this.name = name;
        this.device_code = deviceCode;
        this.community_id = communityId;
    }

    public String getName() {
        return name;
    }

    public String getDevice_code() {
        return device_code;
    }

    public int getCommunity_id() {
        return community_id;
    }
}
