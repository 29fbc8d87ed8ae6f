// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** What a local (gateway) scene validation is for: creating, editing or deleting the scene. */
public enum SceneValidateType {
    TYPE_CREAT(0),
    TYPE_EDIT(1),
    TYPE_DELETE(2);

    private final int type;

    SceneValidateType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
