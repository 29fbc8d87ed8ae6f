// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group module calls.
package com.tuya.smart.sdk.bean;

/** The cloud's answer to creating a Zigbee group: the group's id and its local id in the gateway. */
public class CloudZigbeeGroupCreateBean {
    private final long groupId;
    private final String localId;

    public CloudZigbeeGroupCreateBean(long groupId, String localId) {
        this.groupId = groupId;
        this.localId = localId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getLocalId() {
        return localId;
    }
}
