// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One condition of a scene: entity type (99 = run by hand, 1 = device, 3 = weather, 6 = timer, 10 =
 * geofence, ...), the entity it watches and the expression it checks.
 */
public class SceneCondition implements Serializable {
    private String id;
    private int entityType;
    private String entityId;
    private String entityName;
    // The product a recommended scene's device entry asks for
    private String productId;
    private String entitySubIds;
    private Integer condType;
    private List<Object> expr;
    private ConditionExtraInfo extraInfo;
    private String exprDisplay;
    private String iconUrl;
    private boolean devDelMark;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getProductId() { return productId; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public String getEntitySubIds() { return entitySubIds; }
    public void setEntitySubIds(String entitySubIds) { this.entitySubIds = entitySubIds; }
    public Integer getCondType() { return condType; }
    public void setCondType(Integer condType) { this.condType = condType; }
    public List<Object> getExpr() { return expr; }
    public void setExpr(List<Object> expr) { this.expr = expr; }
    public ConditionExtraInfo getExtraInfo() { return extraInfo; }
    public void setExtraInfo(ConditionExtraInfo extraInfo) { this.extraInfo = extraInfo; }
    public String getExprDisplay() { return exprDisplay; }
    public void setExprDisplay(String exprDisplay) { this.exprDisplay = exprDisplay; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public boolean isDevDelMark() { return devDelMark; }
    public void setDevDelMark(boolean devDelMark) { this.devDelMark = devDelMark; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SceneCondition)) return false;
        SceneCondition c = (SceneCondition) o;
        return entityType == c.entityType && Objects.equals(id, c.id) && Objects.equals(entityId, c.entityId)
                && Objects.equals(expr, c.expr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, entityType, entityId, expr);
    }
}
