// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

/** A city of the weather conditions' city list. */
public class LocationCity implements Serializable {
    private String area;
    private String province;
    private String city;
    private String cityId;
    private String pinyin;

    public String getArea() { return area; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getPinyin() { return pinyin; }
}
