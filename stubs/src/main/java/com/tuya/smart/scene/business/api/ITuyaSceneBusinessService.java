// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.business.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

/**
 * Scene module entry. Its scene editor screens are not part of the stand-in: adding a scene stores a
 * new tap-to-run scene without actions in the home, editing has nothing to open.
 */
public class ITuyaSceneBusinessService extends MicroService {
    private double longitude;
    private double latitude;

    public void addScene(Activity activity, long homeId, int requestCode) {
        StubCloud.call(c -> {
            c.addScene(homeId);
            return true;
        }, ok -> { }, (code, error) -> android.widget.Toast.makeText(activity, error, android.widget.Toast.LENGTH_SHORT).show());
    }

    public void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode) {
    }

    /** The place that location conditions of new scenes use. */
    public void setAppLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
