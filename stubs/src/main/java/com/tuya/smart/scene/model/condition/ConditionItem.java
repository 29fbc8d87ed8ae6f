// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition;

/** A row of the "add a condition" menu: its condition type, label, hint, icon, and whether the scene allows it now. */
public class ConditionItem {
    private final int type;
    private final String entityId;
    private final int conditionName;
    private final int conditionHint;
    private final int conditionIcon;
    private boolean disable;

    public ConditionItem(int type, String entityId, int conditionName, int conditionHint, int conditionIcon, boolean disable) {
        this.type = type;
        this.entityId = entityId;
        this.conditionName = conditionName;
        this.conditionHint = conditionHint;
        this.conditionIcon = conditionIcon;
        this.disable = disable;
    }

    public int getType() { return type; }
    public String getEntityId() { return entityId; }
    public int getConditionName() { return conditionName; }
    public int getConditionHint() { return conditionHint; }
    public int getConditionIcon() { return conditionIcon; }
    public boolean getDisable() { return disable; }
    public void setDisable(boolean disable) { this.disable = disable; }
}
