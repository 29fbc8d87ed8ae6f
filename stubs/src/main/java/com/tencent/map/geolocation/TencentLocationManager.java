// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), a device service that can't run
// on the JVM: it reports the location set for the run with setDeviceLocation (none by default), and
// locates nothing before the user agrees to the privacy policy.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TencentLocationManager {

    public static final int ERROR_OK = 0;
    public static final int ERROR_NO_FIX = 404;
    public static final int ERROR_PRIVACY = 1001;

    private static volatile boolean privacyAgreed;
    private static volatile TencentLocation deviceLocation;
    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static void setUserAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    /** The place this device is at for the run; null means it has no fix. */
    public static void setDeviceLocation(double latitude, double longitude, String city, String district,
                                         String street, String streetNo) {
        deviceLocation = new Fix(latitude, longitude, city, district, street, streetNo);
    }

    public static void clearDeviceLocation() {
        deviceLocation = null;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    /** Reports one fix (or the error) to the listener on the looper's thread; returns 0 when the request is accepted. */
    public int requestSingleFreshLocation(Object request, TencentLocationListener listener, Looper looper) {
        if (!privacyAgreed) return ERROR_PRIVACY;
        TencentLocation fix = deviceLocation;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            if (fix == null) {
                listener.onLocationChanged(new Fix(0, 0, "", "", "", ""), ERROR_NO_FIX, "no location fix");
            } else {
                listener.onLocationChanged(fix, ERROR_OK, "");
            }
        });
        return ERROR_OK;
    }

    private static final class Fix implements TencentLocation {
        private final double latitude, longitude;
        private final String city, district, street, streetNo;

        Fix(double latitude, double longitude, String city, String district, String street, String streetNo) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNo = streetNo;
        }

        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getStreet() { return street; }
        public String getStreetNo() { return streetNo; }
    }
}
