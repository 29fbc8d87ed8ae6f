// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

import com.tuya.smart.scene.model.action.SceneAction;

/** One action's result of a local (gateway) scene validation (a SceneValidateResultType value). */
public class SceneZigbeeValidateDialogBean {
    private final SceneAction sceneAction;
    private final Integer type;

    public SceneZigbeeValidateDialogBean(SceneAction sceneAction, Integer type) {
        this.sceneAction = sceneAction;
        this.type = type;
    }

    public SceneAction getSceneAction() { return sceneAction; }
    public Integer getType() { return type; }
}
