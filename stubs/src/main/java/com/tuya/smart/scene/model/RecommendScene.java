// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model;

import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.model.constant.SceneType;

import java.io.Serializable;
import java.util.List;

/**
 * A scene the cloud recommends to a home: a template with its conditions and actions. Its device conditions and
 * actions name a product; the cloud fills in a device of the home with that product, or leaves the entity empty.
 */
public class RecommendScene implements Serializable {
    private long id;
    private String recommendId;
    private String name;
    private String description;
    private String coverIcon;
    private String background;
    private String displayColor = "63A993";
    private int hotLevel;
    private int matchType;
    private List<SceneCondition> conditions;
    private List<SceneAction> actions;

    /** Manual when it has no conditions or its only condition is the manual trigger (entity type 99). */
    public SceneType sceneType() {
        if (conditions == null || conditions.isEmpty()
                || conditions.size() == 1 && conditions.get(0).getEntityType() == 99) {
            return SceneType.SCENE_TYPE_MANUAL;
        }
        return SceneType.SCENE_TYPE_AUTOMATION;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getRecommendId() { return recommendId; }
    public void setRecommendId(String recommendId) { this.recommendId = recommendId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public String getCoverIcon() { return coverIcon; }
    public String getBackground() { return background; }
    public String getDisplayColor() { return displayColor; }
    public int getHotLevel() { return hotLevel; }
    public int getMatchType() { return matchType; }
    public List<SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<SceneCondition> conditions) { this.conditions = conditions; }
    public List<SceneAction> getActions() { return actions; }
    public void setActions(List<SceneAction> actions) { this.actions = actions; }
}
