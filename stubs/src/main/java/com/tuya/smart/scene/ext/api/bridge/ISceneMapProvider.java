// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.ext.api.bridge;

import android.app.Activity;

/** An app-given map to pick a place on. */
public interface ISceneMapProvider {
    interface OnMapSelectListener {
        void onSuccess(double longitude, double latitude, String city, String address);
    }

    void openMapActivity(Activity activity, OnMapSelectListener callback);
}
