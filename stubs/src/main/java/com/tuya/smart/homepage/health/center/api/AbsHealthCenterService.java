// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.homepage.health.center.api;

import android.app.Activity;
import android.util.Log;

import com.tuya.smart.api.service.MicroService;

/** The homepage module's health centre service. This app has no health centre: its entrance stays hidden and opens nothing. */
public class AbsHealthCenterService extends MicroService {
    public void checkHealthCenterEntrance(HealthCenterEntranceVisibleChangedListener listener) {
        listener.onVisibleChanged(false);
    }

    public void gotoHealthCenterView(Activity activity) {
        Log.i("HealthCenter", "no health centre in this app");
    }

    public void onDestroy() {
    }
}
