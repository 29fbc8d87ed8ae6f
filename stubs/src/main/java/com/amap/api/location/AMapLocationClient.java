// Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't run on the JVM: each
// startLocation reports the location set for the run with setDeviceLocation (none by default: an AMapLocation
// with error code 12, no location fix), once or, unless the option says once, until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile AMapLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The device's position for this run (a city name, its area code and the coordinates). */
    public static void setDeviceLocation(double latitude, double longitude, String province, String city,
                                         String district, String adCode) {
        deviceLocation = new AMapLocation(latitude, longitude, province, city, district, adCode, 0);
    }

    public static void clearDeviceLocation() {
        deviceLocation = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        report();
    }

    private void report() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) return;
                AMapLocation fix = deviceLocation;
                listener.onLocationChanged(fix != null ? fix : new AMapLocation(0, 0, "", "", "", "", 12));
                if (option.isOnceLocation()) started = false;
                else report();
            }
        }, option.isOnceLocation() ? 0 : option.getInterval());
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
