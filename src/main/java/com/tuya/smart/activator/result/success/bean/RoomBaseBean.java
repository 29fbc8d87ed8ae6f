package com.tuya.smart.activator.result.success.bean;

import java.util.List;

/** A room of the home, with the ids of the devices in it. */
public class RoomBaseBean {
    private final long roomId;
    private final String roomName;
    private final List<String> deviceIdList;

    public RoomBaseBean(long roomId, String roomName, List<String> deviceIdList) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.deviceIdList = deviceIdList;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<String> getDeviceIdList() {
        return deviceIdList;
    }
}
