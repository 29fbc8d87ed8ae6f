// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

/**
 * A scene of a home. A tap-to-run scene has no conditions (or one of entity type 99); an automation has
 * conditions and can be enabled or disabled. Running a scene applies its actions to the devices.
 */
public class SceneBean {
    private String id;
    private String name;
    private String displayColor;
    private boolean enabled = true;
    private List<SceneCondition> conditions;
    private List<SceneTask> actions;

    public SceneBean() {
    }

    public SceneBean(String id, String name, String displayColor) {
        this.id = id;
        this.name = name;
        this.displayColor = displayColor;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }
}
