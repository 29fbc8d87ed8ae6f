/*
 * Callback given the switch row whose switch changed.
 */
package com.tuya.com.personal_setting.plug;

public interface OnSwitchMultiListener {
    void onSwitchChanged(SwitchMultiTextBean bean);
}
