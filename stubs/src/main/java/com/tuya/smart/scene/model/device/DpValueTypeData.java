// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

/** A number data point's range (from its property JSON) and the value chosen for an action. */
public class DpValueTypeData {
    private int min;
    private int max;
    private int scale;
    private int step = 1;
    private String unit = "";
    private Object currentValueKey;

    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public Object getCurrentValueKey() { return currentValueKey; }
    public void setCurrentValueKey(Object currentValueKey) { this.currentValueKey = currentValueKey; }
}
