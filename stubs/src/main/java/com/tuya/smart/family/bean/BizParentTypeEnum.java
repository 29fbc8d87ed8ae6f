// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.family.bean;

/** Kind of an entry in a home's device order. */
public enum BizParentTypeEnum {
    DEVICE(6), GROUP(5);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
