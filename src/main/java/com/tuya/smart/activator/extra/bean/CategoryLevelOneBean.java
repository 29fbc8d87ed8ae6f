package com.tuya.smart.activator.extra.bean;

/** A top category of the add-device catalogue (lighting, sockets, ...). */
public class CategoryLevelOneBean {
    private String name;
    private String level1Code;
    private int type;

    public String getName() {
        return name;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public int getType() {
        return type;
    }
}
