// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.device.bean;

/** A timer: when it runs (time, and loops: one 0/1 per weekday from Sunday), its category and whether it is on (status 1). */
public class AlarmTimerBean {
    private String timerId;
    private String time;
    private String loops;
    private String category;
    private int status;

    public String getTimerId() {
        return timerId;
    }

    public String getTime() {
        return time;
    }

    public String getLoops() {
        return loops;
    }

    public String getCategory() {
        return category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
