/*
 * A plain data holder for one room member from the approval list, with a getter and setter for
 * each field and no checks in either. Because it is Serializable it can be stored with Java
 * serialisation; changing its fields can make copies serialised earlier fail to read back, which
 * ACache reports as null.
 */
package com.torsano.core.network.bean;

import java.io.Serializable;

/**
 * A member of a room, as the approval list gives it.
 */
public class ApprovalBean implements Serializable {
    /**
     * Reference fields start as null and numeric ones as 0 until a setter runs, so a caller cannot
     * tell an absent value from a zero one.
     */
    private String name;
    private String roomCode;
    private String status;
    /**
     * registered and status are kept as raw strings; nothing here parses them.
     */
    private String registered;
    private long validTime;
    private String vtFirst;
    private int type;
    private String uid;
    private String telephone;
    private String receipt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public String getVtFirst() {
        return vtFirst;
    }

    public void setVtFirst(String vtFirst) {
        this.vtFirst = vtFirst;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
