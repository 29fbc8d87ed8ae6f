// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.edit;

import java.io.Serializable;

/** A scene's effective period ("timeCheck"): when in the day and week its conditions count, and for which city. */
public class PreCondition implements Serializable {
    private String id;
    private String condType = "timeCheck";
    private PreConditionExpr expr = new PreConditionExpr();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCondType() { return condType; }
    public void setCondType(String condType) { this.condType = condType; }
    public PreConditionExpr getExpr() { return expr; }
    public void setExpr(PreConditionExpr expr) { this.expr = expr; }
}
