// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** Whether local scene ids are written to devices (add) or cleared from them (delete). */
public enum SendGidSidType {
    ACTION_TYPE_ADD(1),
    ACTION_TYPE_DELETE(2);

    private final int type;

    SendGidSidType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
