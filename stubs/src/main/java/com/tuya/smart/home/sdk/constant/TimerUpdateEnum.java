// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.constant;

/** Switching a timer on or off. */
public enum TimerUpdateEnum {
    OPEN, CLOSE
}
