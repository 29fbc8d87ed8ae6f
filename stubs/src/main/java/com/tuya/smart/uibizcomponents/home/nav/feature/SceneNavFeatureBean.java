// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls (scene tab).
package com.tuya.smart.uibizcomponents.home.nav.feature;

/** The app's look for the scene tab's title bar: its background colour (0: the bar's own). */
public class SceneNavFeatureBean {
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
