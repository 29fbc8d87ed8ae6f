// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.activitypush.api;

/** The home page tabs an activity push may be shown on. */
public enum AdTabEnum {
    SMART_SCENE
}
