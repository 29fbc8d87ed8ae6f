// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;

/** An action of a scene: the data points (id -> value) to set on device entityId. */
public class SceneTask {
    private String entityId;
    private Map<String, Object> executorProperty;

    public String getEntityId() {
        return entityId;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }
}
