// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group module calls.
package com.tuya.smart.home.sdk.builder;

/** A group to create in a home: its name, product, kind of device and group type. */
public class GroupCreateBuilder {
    private long homeId;
    private String name;
    private String productId;
    private String category;
    private int groupType;

    public GroupCreateBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public GroupCreateBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public GroupCreateBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public GroupCreateBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public GroupCreateBuilder setGroupType(int groupType) {
        this.groupType = groupType;
        return this;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getCategory() {
        return category;
    }

    public int getGroupType() {
        return groupType;
    }
}
