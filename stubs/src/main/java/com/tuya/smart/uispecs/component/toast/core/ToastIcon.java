// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispecs.component.toast.core;

/** The icon a toast shows beside its text. */
public enum ToastIcon {
    RIGHT, WRONG, WARNING
}
