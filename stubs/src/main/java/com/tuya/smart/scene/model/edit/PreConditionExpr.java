// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.edit;

import java.io.Serializable;
import java.util.TimeZone;

/** The effective period: a TimeInterval value, start and end ("HH:mm"), repeat days (TimerType), the city and time zone. */
public class PreConditionExpr implements Serializable {
    private String timeInterval = "allDay";
    private String start = "00:00";
    private String end = "23:59";
    private String loops = "1111111";
    private String cityId = "";
    private String cityName = "";
    private String timeZoneId = TimeZone.getDefault().getID();

    public String getTimeInterval() { return timeInterval; }
    public void setTimeInterval(String timeInterval) { this.timeInterval = timeInterval; }
    public String getStart() { return start; }
    public void setStart(String start) { this.start = start; }
    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }
    public String getLoops() { return loops; }
    public void setLoops(String loops) { this.loops = loops; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getTimeZoneId() { return timeZoneId; }
    public void setTimeZoneId(String timeZoneId) { this.timeZoneId = timeZoneId; }
}
