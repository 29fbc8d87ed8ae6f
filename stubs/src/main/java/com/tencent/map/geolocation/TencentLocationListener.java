// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): receives a fix, or an error code
// (0 = success) with its reason.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
