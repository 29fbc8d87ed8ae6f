// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model;

import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.model.constant.SceneType;
import com.tuya.smart.scene.model.edit.PreCondition;

import java.io.Serializable;
import java.util.List;

/**
 * A scene's detail as the scene service returns and takes it: its conditions, actions and look. A scene
 * without conditions, or whose one condition has entity type 99, runs by hand; the cloud runs it by id.
 */
public class NormalScene implements Serializable {
    private String id;
    private String name;
    private String ownerId;
    private String coverIcon;
    private String displayColor = "63A993";
    private String arrowIconUrl;
    private String gwId;
    private List<SceneCondition> conditions;
    private List<SceneAction> actions;
    private List<PreCondition> preConditions;
    private boolean enabled;
    private boolean boundForPanel;
    private boolean boundForWiFiPanel;
    private boolean newLocalScene;
    private boolean localLinkage;
    private boolean stickyOnTop;
    private long disableTime;
    private int panelType;
    private int matchType;
    private int outOfWork;
    private boolean fullData;

    public NormalScene() {
    }

    public NormalScene(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Manual when it has no conditions or its only condition is the manual trigger (entity type 99). */
    public SceneType sceneType() {
        if (conditions == null || conditions.isEmpty()
                || conditions.size() == 1 && conditions.get(0).getEntityType() == 99) {
            return SceneType.SCENE_TYPE_MANUAL;
        }
        return SceneType.SCENE_TYPE_AUTOMATION;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getCoverIcon() { return coverIcon; }
    public void setCoverIcon(String coverIcon) { this.coverIcon = coverIcon; }
    public String getDisplayColor() { return displayColor; }
    public void setDisplayColor(String displayColor) { this.displayColor = displayColor; }
    public String getArrowIconUrl() { return arrowIconUrl; }
    public void setArrowIconUrl(String arrowIconUrl) { this.arrowIconUrl = arrowIconUrl; }
    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }
    public List<SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<SceneCondition> conditions) { this.conditions = conditions; }
    public List<SceneAction> getActions() { return actions; }
    public void setActions(List<SceneAction> actions) { this.actions = actions; }
    public List<PreCondition> getPreConditions() { return preConditions; }
    public void setPreConditions(List<PreCondition> preConditions) { this.preConditions = preConditions; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isBoundForPanel() { return boundForPanel; }
    public boolean getBoundForPanel() { return boundForPanel; }
    public void setBoundForPanel(boolean boundForPanel) { this.boundForPanel = boundForPanel; }
    public boolean isBoundForWiFiPanel() { return boundForWiFiPanel; }
    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) { this.boundForWiFiPanel = boundForWiFiPanel; }
    public boolean getNewLocalScene() { return newLocalScene; }
    public void setNewLocalScene(boolean newLocalScene) { this.newLocalScene = newLocalScene; }
    public boolean isLocalLinkage() { return localLinkage; }
    public boolean getLocalLinkage() { return localLinkage; }
    public void setLocalLinkage(boolean localLinkage) { this.localLinkage = localLinkage; }
    public boolean isStickyOnTop() { return stickyOnTop; }
    public boolean getStickyOnTop() { return stickyOnTop; }
    public void setStickyOnTop(boolean stickyOnTop) { this.stickyOnTop = stickyOnTop; }
    public long getDisableTime() { return disableTime; }
    public void setDisableTime(long disableTime) { this.disableTime = disableTime; }
    public int getPanelType() { return panelType; }
    public void setPanelType(int panelType) { this.panelType = panelType; }
    public int getMatchType() { return matchType; }
    public void setMatchType(int matchType) { this.matchType = matchType; }
    public int getOutOfWork() { return outOfWork; }
    public void setOutOfWork(int outOfWork) { this.outOfWork = outOfWork; }
    public boolean isFullData() { return fullData; }
    public void setFullData(boolean fullData) { this.fullData = fullData; }
}
