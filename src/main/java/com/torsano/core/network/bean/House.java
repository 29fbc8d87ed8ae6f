/*
 * Holds one room of the user: its address, unit, building and room names, ids, and status and type
 * codes, each behind a plain getter and setter. CacheManager stores a list of these under "houses"
 * by Java serialisation, so a changed field set can make a cached list fail to read back, which
 * then comes out as null.
 */
package com.torsano.core.network.bean;

import java.io.Serializable;

/**
 * A room the user belongs to.
 */
public class House implements Serializable {
    private String address;
    private String unit_name;
    private String building_name;
    private String room_name;
    private String bid;
    private String name;
    private String rid;
    /**
     * status and type are ints and read 0 until set.
     */
    private int status;
    private int type;
    private String uid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
