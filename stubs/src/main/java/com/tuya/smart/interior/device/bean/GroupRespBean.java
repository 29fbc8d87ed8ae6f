// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.interior.device.bean;

/** The cloud's answer to creating a group. */
public class GroupRespBean {
    private long id;

    public long getId() {
        return id;
    }
}
