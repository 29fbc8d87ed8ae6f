// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

/** What a condition keeps beside its expression: the units and the city it was made with. */
public class ConditionExtraInfo implements Serializable {
    private String tempUnit;
    private String cityName;
    private String windSpeedUnit;
    private String originTempUnit;

    public String getTempUnit() { return tempUnit; }
    public void setTempUnit(String tempUnit) { this.tempUnit = tempUnit; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getWindSpeedUnit() { return windSpeedUnit; }
    public void setWindSpeedUnit(String windSpeedUnit) { this.windSpeedUnit = windSpeedUnit; }
    public String getOriginTempUnit() { return originTempUnit; }
    public void setOriginTempUnit(String originTempUnit) { this.originTempUnit = originTempUnit; }
    // scene module: a device condition's duration, delay, percent display and the scale of its temperature
    private String calType;
    private long timeWindow;
    private long maxSeconds;
    private String delayTime;
    private java.util.Map<String, Object> percent;
    private java.util.Map<String, Object> percent1;
    private int dpScale;

    public String getCalType() { return calType; }
    public void setCalType(String calType) { this.calType = calType; }
    public long getTimeWindow() { return timeWindow; }
    public void setTimeWindow(long timeWindow) { this.timeWindow = timeWindow; }
    public long getMaxSeconds() { return maxSeconds; }
    public void setMaxSeconds(long maxSeconds) { this.maxSeconds = maxSeconds; }
    public String getDelayTime() { return delayTime; }
    public void setDelayTime(String delayTime) { this.delayTime = delayTime; }
    public java.util.Map<String, Object> getPercent() { return percent; }
    public void setPercent(java.util.Map<String, Object> percent) { this.percent = percent; }
    public java.util.Map<String, Object> getPercent1() { return percent1; }
    public void setPercent1(java.util.Map<String, Object> percent1) { this.percent1 = percent1; }
    public int getDpScale() { return dpScale; }
    public void setDpScale(int dpScale) { this.dpScale = dpScale; }
}
