package com.tuya.smart.personal.base.bean;

/** A time zone the cloud offers: its id (such as "Asia/Shanghai") and the name shown for it. */
public class TimezoneeBean {
    private String timezoneId;
    private String display;

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getDisplay() {
        return display;
    }
}
