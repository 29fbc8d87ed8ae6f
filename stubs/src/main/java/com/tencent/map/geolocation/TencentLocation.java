// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), a device service: one fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();
}
