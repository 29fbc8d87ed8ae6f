// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean.scene;

/** A condition of a scene; entityType 99 marks a manual (tap-to-run) trigger. */
public class SceneCondition {
    private int entityType;

    public int getEntityType() {
        return entityType;
    }
}
