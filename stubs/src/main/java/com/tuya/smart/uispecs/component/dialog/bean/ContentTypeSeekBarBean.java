// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** A number on a slider: range, step, decimals (scale), unit shown; type 0 plain, 2 percent, 3 percent from one. */
public class ContentTypeSeekBarBean {
    public int min;
    public int max;
    public int step = 1;
    public int scale;
    public int current;
    public int type;
    public String unit;
    public String targetUnit;
}
