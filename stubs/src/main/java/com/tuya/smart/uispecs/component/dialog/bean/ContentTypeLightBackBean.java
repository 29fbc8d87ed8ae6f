// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** What the light tab gives back: the colour shown (pointHSV), the colour as sent (valueHSV), brightness and temperature. */
public class ContentTypeLightBackBean {
    public float[] pointHSV = new float[3];
    public float[] valueHSV = new float[3];
    public int brightness;
    public int temp;
}
