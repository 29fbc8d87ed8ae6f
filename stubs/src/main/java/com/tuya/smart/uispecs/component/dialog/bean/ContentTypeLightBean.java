// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** A light's values: [brightness, temperature] or a colour (hue, saturation, value), with their ranges. */
public class ContentTypeLightBean {
    public float[] colorCurrent;
    public int[] colorMax;
    public int[] colorMin;
}
