// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group module calls.
package com.tuya.smart.interior.event;

import java.util.List;

/** Posted on the SDK's event bus when a group of a home changed (its devices). */
public class GroupUpdateEventModel {
    private final long homeId;
    private final long groupId;
    private final int type;
    private List<String> devIds;

    public GroupUpdateEventModel(long homeId, long groupId, int type) {
        this.homeId = homeId;
        this.groupId = groupId;
        this.type = type;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
