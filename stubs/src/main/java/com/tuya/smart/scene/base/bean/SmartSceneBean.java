// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.base.bean;

import java.io.Serializable;

/** A scene as the scene screens hand it back in a result intent ("SmartSceneBean"). */
public class SmartSceneBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    // scene module: the scene editor hands back the scene it saved
    public SmartSceneBean() {
    }

    public SmartSceneBean(com.tuya.smart.home.sdk.bean.scene.SceneBean scene) {
        this.name = scene == null ? null : scene.getName();
    }
}
