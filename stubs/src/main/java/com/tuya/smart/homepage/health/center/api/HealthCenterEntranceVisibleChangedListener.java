// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.homepage.health.center.api;

/** Told whether the health centre's entrance shows. */
public interface HealthCenterEntranceVisibleChangedListener {
    void onVisibleChanged(boolean visible);
}
