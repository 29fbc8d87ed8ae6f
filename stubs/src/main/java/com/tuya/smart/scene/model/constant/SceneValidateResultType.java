// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** A gateway's answer to a local scene action: done, or the device or gateway did not answer in time. */
public enum SceneValidateResultType {
    VALIDATE_RESULT_SUCCESS(0),
    VALIDATE_RESULT_TIMEOUT(1),
    VALIDATE_RESULT_GWTIMEOUT(2);

    private final int type;

    SceneValidateResultType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
