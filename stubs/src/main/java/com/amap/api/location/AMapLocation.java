// Stand-in for the AMap location SDK's fix (see AMapLocationClient): error code 0 is a fix, 12 none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String province, city, district, adCode;
    private final int errorCode;

    public AMapLocation(double latitude, double longitude, String province, String city, String district,
                        String adCode, int errorCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.errorCode = errorCode;
    }

    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    /**
     * This stub returns the area code, unlike AMap, where the city code is a separate value from
     * the area code.
     */
    public String getCityCode() { return adCode; }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorCode == 0 ? "success" : "no location fix"; }
    /**
     * This stub only joins province, city and district, unlike AMap, whose address is the full
     * address text.
     */
    public String getAddress() { return province + city + district; }
}
