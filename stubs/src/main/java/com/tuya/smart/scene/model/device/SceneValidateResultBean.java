// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

import java.util.List;

/** The outcome of a local scene validation for a SceneValidateType: the actions that passed and failed. */
public class SceneValidateResultBean {
    private final List<SceneZigbeeValidateDialogBean> successTasks;
    private final List<SceneZigbeeValidateDialogBean> failTasks;
    private final int type;

    public SceneValidateResultBean(List<SceneZigbeeValidateDialogBean> successTasks,
                                   List<SceneZigbeeValidateDialogBean> failTasks, int type) {
        this.successTasks = successTasks;
        this.failTasks = failTasks;
        this.type = type;
    }

    public List<SceneZigbeeValidateDialogBean> getSuccessTasks() { return successTasks; }
    public List<SceneZigbeeValidateDialogBean> getFailTasks() { return failTasks; }
    public int getType() { return type; }
}
