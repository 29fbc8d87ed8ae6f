// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk.bean;

/** A group of devices in a home. */
public class GroupBean {
    private long id;
    private String name;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    // ---- Groups; groupType 0 is a Wi-Fi group
    private int groupType;
    private boolean standard;
    private String productId;
    private String category;
    private String meshId;

    // scene module: the group's devices
    private java.util.List<String> devIds = new java.util.ArrayList<>();

    public GroupBean() {
    }

    public GroupBean(long id, String name, String productId, String category) {
        this.id = id;
        this.name = name;
        this.productId = productId;
        this.category = category;
        this.standard = true;
    }

    // group: a mesh or gateway group's kind, its mesh and its local id there
    private String localId;

    public GroupBean(long id, String name, String productId, String category, int groupType, String meshId, String localId) {
        this(id, name, productId, category);
        this.groupType = groupType;
        this.meshId = meshId;
        this.localId = localId;
    }

    public String getLocalId() {
        return localId;
    }

    public int getGroupType() {
        return groupType;
    }

    public boolean isStandard() {
        return standard;
    }

    public String getProductId() {
        return productId;
    }

    public String getCategory() {
        return category;
    }

    public String getMeshId() {
        return meshId;
    }

    public java.util.List<String> getDevIds() {
        return devIds;
    }

    // scene module: how many devices the group holds, and when it was made
    private long time;

    public int getDeviceNum() {
        return devIds.size();
    }

    public long getTime() {
        return time;
    }
}
