// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.sceneAutoCard.bean;

/** An icon on an automation card: a condition's or action's icon (cloud address or local art), or the arrow between them. */
public class AutoCardSceneIcon {
    public final String cloudIcon;
    public final int localIcon;
    public final String tint;
    public final int errorIcon;
    public final boolean invalid;
    public final boolean arrow;

    public AutoCardSceneIcon(String cloudIcon, int localIcon, String tint, int errorIcon, boolean invalid) {
        this.cloudIcon = cloudIcon;
        this.localIcon = localIcon;
        this.tint = tint;
        this.errorIcon = errorIcon;
        this.invalid = invalid;
        this.arrow = false;
    }

    public AutoCardSceneIcon(boolean arrow) {
        this(null, 0, null, 0, false);
    }
}
