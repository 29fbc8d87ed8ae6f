// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A data point of a device's schema: its id and name, its kind (bool, value, enum, string, raw), a number's range
 * and unit, an enum's values, and how scenes enter a number (inputType: percent, countdown, ...).
 */
public class SchemaBean {
    public int id;
    public String code;
    public String name;
    public String type;
    public int min;
    public int max;
    public int step = 1;
    public int scale;
    public String unit = "";
    public List<String> range = new ArrayList<>();
    public String inputType;
}
