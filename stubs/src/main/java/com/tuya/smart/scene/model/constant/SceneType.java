// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** A scene runs by hand (tap-to-run) or by its conditions (automation). */
public enum SceneType {
    SCENE_TYPE_MANUAL(0),
    SCENE_TYPE_AUTOMATION(1);

    private final int type;

    SceneType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The kind with the value, or null for none. */
    public static SceneType getByValue(Integer value) {
        for (SceneType t : values()) {
            if (value != null && t.type == value) return t;
        }
        return null;
    }
}
