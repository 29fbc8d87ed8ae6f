// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** Which devices a panel-bound scene may use: all of the home's, or only the panel gateway's. */
public enum PanelType {
    ALL_DEVICES,
    NOT_ALL_DEVICES
}
