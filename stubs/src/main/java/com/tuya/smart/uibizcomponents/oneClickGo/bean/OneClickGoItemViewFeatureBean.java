// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.oneClickGo.bean;

/** How the app's UI config draws tap-to-run cards: the icon tinted by the scene's colour (1) or white on it. */
public class OneClickGoItemViewFeatureBean {
    private int iconColorStyle;
    private String iconfontStyle;

    public int getIconColorStyle() { return iconColorStyle; }
    public String getIconfontStyle() { return iconfontStyle; }
}
