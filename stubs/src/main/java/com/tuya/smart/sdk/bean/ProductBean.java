// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.sdk.bean;

/** A device's product: its id, category, and whether its devices can form groups (standard groups). */
public class ProductBean {
    private String id;
    private String category;
    private boolean supportGroup;
    private boolean supportSGroup;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public boolean isSupportSGroup() {
        return supportSGroup;
    }
}
