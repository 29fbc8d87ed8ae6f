// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group module calls.
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** The devices a Zigbee gateway put into (or took out of) one of its groups, and those it could not. */
public class ZigbeeGroupCreateResultBean {
    private final List<String> success = new ArrayList<>();
    private final List<String> failure = new ArrayList<>();

    public List<String> getSuccess() {
        return success;
    }

    public List<String> getFailure() {
        return failure;
    }

    /** group: the gateway's error code for each device that failed. */
    private final java.util.Map<String, Integer> errorCode = new java.util.HashMap<>();

    public java.util.Map<String, Integer> getErrorCode() {
        return errorCode;
    }
}
