// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.toast.api;

/** The look of a toast. */
public enum TYCommonToastStyleEnum {
    NORMAL, SUCCESS, ERROR, ALARM
}
