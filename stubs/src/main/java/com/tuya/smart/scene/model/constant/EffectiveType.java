// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** Whether the repeat chooser tells the user that the period only applies on the chosen days. */
public enum EffectiveType {
    NoTip,
    Tip
}
