// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.ext.api.bridge;

import android.location.Location;

/** An app-given current location. */
public interface ISceneLocationProvider {
    Location getLocation();
}
