package com.tuya.smart.message.base.bean;

/** The home (family) that a device or scene of a message belongs to. */
public class GroupBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
