// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.action;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One action of a scene: the executor (device data points "dpIssue", "delay", "ruleTrigger", push, ...)
 * and its properties, applied to entity entityId.
 */
public class SceneAction implements Serializable {
    private String id;
    private String entityId;
    private String entityName;
    // The product a recommended scene's device entry asks for
    private String productId;
    // lines the cloud shows under the action (a paid service's package; a device action's function and value), by kind
    private Map<String, List<String>> actionDisplayNew;
    private String actionExecutor;
    private Map<String, Object> executorProperty;
    private Map<String, Object> extraProperty;
    private boolean devDelMark;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getProductId() { return productId; }
    public Map<String, List<String>> getActionDisplayNew() { return actionDisplayNew; }
    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) { this.actionDisplayNew = actionDisplayNew; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }
    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public void setExecutorProperty(Map<String, Object> executorProperty) { this.executorProperty = executorProperty; }
    public Map<String, Object> getExtraProperty() { return extraProperty; }
    public void setExtraProperty(Map<String, Object> extraProperty) { this.extraProperty = extraProperty; }
    public boolean isDevDelMark() { return devDelMark; }
    public void setDevDelMark(boolean devDelMark) { this.devDelMark = devDelMark; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SceneAction)) return false;
        SceneAction a = (SceneAction) o;
        return Objects.equals(id, a.id) && Objects.equals(entityId, a.entityId)
                && Objects.equals(actionExecutor, a.actionExecutor) && Objects.equals(executorProperty, a.executorProperty);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, entityId, actionExecutor, executorProperty);
    }

    private String[] standardSceneInfo;

    /** The gateway's local scene ids for this action: {sid, gid, gwId}. */
    public String[] getStandardSceneInfo() { return standardSceneInfo; }
    public void setStandardSceneInfo(String[] standardSceneInfo) { this.standardSceneInfo = standardSceneInfo; }

    public boolean containStandardSceneInfo() {
        return standardSceneInfo != null && standardSceneInfo.length >= 3;
    }

    // scene module: a device action's icon (what it does in words, by data point, is actionDisplayNew above)
    private String devIcon;

    public String getDevIcon() { return devIcon; }
    public void setDevIcon(String devIcon) { this.devIcon = devIcon; }
}
