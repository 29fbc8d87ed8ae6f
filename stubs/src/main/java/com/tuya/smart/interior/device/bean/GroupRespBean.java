// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.interior.device.bean;

/** The cloud's answer to creating a group. */
public class GroupRespBean {
    private long id;

    public long getId() {
        return id;
    }

    // group: the group's local id in its mesh or gateway, and the answer's time
    private String localId;
    public long resptime;

    public String getLocalId() {
        return localId;
    }
}
