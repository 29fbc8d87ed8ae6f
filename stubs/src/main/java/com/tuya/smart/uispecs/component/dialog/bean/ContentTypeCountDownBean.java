// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.dialog.bean;

/** A duration in seconds within a range. */
public class ContentTypeCountDownBean {
    public int minTime;
    public int maxTime;
    public int time;
    public boolean needStartCounting;
}
