package com.torsano.core.network.bean;

import java.util.List;

/**
 * The door rights and rooms of getUserCardWithRight. The parser fills them with setPermissions and
 * setRooms; TalleNoSDK reads them as getPermission and getHouse.
 */
public class PermissionData {
    private List<Permission> permissions;
    private List<House> rooms;

    public List<Permission> getPermission() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public List<House> getHouse() {
        return rooms;
    }

    public void setRooms(List<House> rooms) {
        this.rooms = rooms;
    }
}
