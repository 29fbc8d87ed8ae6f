// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.execute.model;

/** How a scene run went: the cloud took it (its actions were sent), or it failed. */
public enum ExecuteStatus {
    EXECUTE_PUSH_COMPLETE,
    EXECUTE_FAIL
}
