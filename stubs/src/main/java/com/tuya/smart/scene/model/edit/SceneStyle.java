// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.edit;

import java.util.List;

/** The cover colours (hex without '#') and icons a scene may take. */
public class SceneStyle {
    private List<String> coverColors;
    private List<String> coverIconList;

    public List<String> getCoverColors() { return coverColors; }
    public void setCoverColors(List<String> coverColors) { this.coverColors = coverColors; }
    public List<String> getCoverIconList() { return coverIconList; }
    public void setCoverIconList(List<String> coverIconList) { this.coverIconList = coverIconList; }
}
